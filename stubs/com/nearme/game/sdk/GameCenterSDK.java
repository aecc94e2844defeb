package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.UUID;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.model.biz.GameCenterSettings;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nearme.game.sdk.common.model.biz.ReqUserInfoParam;

/** Stand-in for the OPPO game-center SDK: login works after init, payments end unpaid. */
public class GameCenterSDK {

	private static final String SSOID = UUID.randomUUID().toString();
	private static final GameCenterSDK instance = new GameCenterSDK();
	private GameCenterSettings settings;

	public static GameCenterSDK getInstance() {
		return instance;
	}

	public static void init(GameCenterSettings settings, Context context) {
		Log.i("GameCenterSDK", "init " + settings);
		instance.settings = settings;
	}

	public void doLogin(Activity activity, ApiCallback callback) {
		if (settings == null) {
			callback.onFailure("not initialised", -1);
		} else {
			callback.onSuccess("");
		}
	}

	public void doGetTokenAndSsoid(Activity activity, ApiCallback callback) {
		callback.onSuccess("{\"token\":\"" + UUID.randomUUID() + "\",\"ssoid\":\"" + SSOID + "\"}");
	}

	/**
	 * This stub never calls its callback, unlike the OPPO SDK, which answers with the user's info.
	 */
	public void doGetUserInfo(Activity activity, ReqUserInfoParam param, ApiCallback callback) {
	}

	public void doPay(Activity activity, PayInfo payInfo, ApiCallback callback) {
		Log.i("GameCenterSDK", "doPay " + payInfo);
		// Always reports failure here without opening OPPO's payment flow.
		callback.onFailure("unpaid", -1);
	}

	public void onResume(Activity activity) {
		Log.i("GameCenterSDK", "onResume");
	}

	public void onPause() {
		Log.i("GameCenterSDK", "onPause");
	}

	public void onExit(Activity activity, GameExitCallback callback) {
		callback.exitGame();
	}
}
