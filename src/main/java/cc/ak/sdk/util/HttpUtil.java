/*
 * Each public method sends one act to sdkframe.php through request. The query is built from the
 * AkSDKConfig fields plus name and value pairs for that act. The whole reply is parsed as JSON,
 * and its data object is passed on only when code is 0. A refused reply, a network error or an
 * exception thrown by the callback is only logged under the tag HttpUtil, so the caller is never
 * told.
 */
package cc.ak.sdk.util;

import android.app.Activity;
import android.util.Log;

import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import cc.ak.sdk.AkSDKConfig;
import cc.ak.sdk.bean.AkPayParam;

import org.json.JSONObject;

/** Asks the SDK server off the main thread; cb gets accepted replies on the UI thread. */
public class HttpUtil {

	public interface SuccessCallback {
		void onSuccess(JSONObject data) throws Exception;
	}

	public static void init(Activity activity, SuccessCallback cb) {
		request(activity, "init", cb);
	}

	public static void login(Activity activity, String token, SuccessCallback cb) {
		request(activity, "login", cb, "token", token);
	}

	public static void pay(Activity activity, String uid, AkPayParam param, SuccessCallback cb) {
		request(activity, "pay", cb, "uid", uid, "price", param.getPrice(), "cpbill", param.getCpBill());
	}

	/**
	 * params must alternate name and value. An odd count throws inside the thread, where the error
	 * is only logged.
	 */
	private static void request(Activity activity, String act, SuccessCallback cb, Object... params) {
		new Thread(() -> {
			try {
				String url = String.format("%ssdkframe.php?act=%s&type=%s&gid=%s&cid=%s", AkSDKConfig.AK_URL, act,
						AkSDKConfig.AK_CTYPE, AkSDKConfig.AK_GID, AkSDKConfig.AK_CID);
				for (int i = 0; i < params.length; i += 2) {
					url += "&" + params[i] + "=" + URLEncoder.encode("" + params[i + 1], "UTF-8");
				}
				// The \A delimiter makes next() return the whole stream as one token.
				JSONObject reply = new JSONObject(new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next());
				if (reply.getInt("code") != 0) {
					throw new Exception(act + " refused: " + reply.optString("msg"));
				}
				activity.runOnUiThread(() -> {
					try {
						cb.onSuccess(reply.getJSONObject("data"));
					} catch (Exception e) {
						Log.e("HttpUtil", act, e);
					}
				});
			} catch (Exception e) {
				Log.e("HttpUtil", act, e);
			}
		}).start();
	}
}
