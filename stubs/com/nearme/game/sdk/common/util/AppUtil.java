package com.nearme.game.sdk.common.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Process;

/** Stand-in for the OPPO game-center SDK's process helpers. */
public class AppUtil {

	public static String getCurrentProcessName(Context context) {
		return Application.getProcessName();
	}

	public static void exitGameProcess(Activity activity) {
		activity.finish();
		Process.killProcess(Process.myPid());
	}
}
