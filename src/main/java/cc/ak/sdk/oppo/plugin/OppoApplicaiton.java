/*
 * Application hook for the framework's proxy calls: each onProxy method forwards to the matching
 * Application superclass method. onProxyCreate also initializes GameCenterSDK with APPKEY,
 * APPSECRET and ORIENTATION read from AkSDKConfig.
 */
package cc.ak.sdk.oppo.plugin;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import cc.ak.sdk.AkSDKConfig;
import cc.ak.sdk.listener.IApplicationListener;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.common.model.biz.GameCenterSettings;
import com.nearme.game.sdk.common.util.AppUtil;

public class OppoApplicaiton extends Application implements IApplicationListener {

	@Override
	public void onProxyCreate() {
		super.onCreate();
		// Initialization runs only in the main process, whose name equals the package name; the
		// app's other processes skip it.
		if (getApplicationContext().getApplicationInfo().packageName
				.equals(AppUtil.getCurrentProcessName(getApplicationContext()))) {
			String appKey = AkSDKConfig.getInstance().getConfig("APPKEY");
			String appSecret = AkSDKConfig.getInstance().getConfig("APPSECRET");
			String orientation = AkSDKConfig.getInstance().getConfig("ORIENTATION");
			boolean isSetLandOrientation = false;
			// The flag is true only when ORIENTATION is exactly PORTRAIT; a missing value leaves
			// it false.
			if("PORTRAIT".equals(orientation)){
				isSetLandOrientation = true;
			}
			GameCenterSettings gameCenterSettings =
					new GameCenterSettings(false, appKey, appSecret, true, isSetLandOrientation);
			GameCenterSDK.init(gameCenterSettings, getApplicationContext());
		}
	}

	@Override
	public void onProxyAttachBaseContext(Context base) {
		super.attachBaseContext(base);
	}

	@Override
	public void onProxyConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

}
