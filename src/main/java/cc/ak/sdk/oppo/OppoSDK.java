/*
 * Bridges the AkSDK framework to GameCenterSDK. init stores the host activity, forwards its
 * lifecycle to GameCenterSDK and loads APPID and APPKEY from the framework server. login chains
 * the GameCenterSDK login, the token and ssoid lookup, and a server login that yields uid and
 * account. pay first gets an order id from the server, then opens GameCenterSDK payment. Each
 * outcome goes to AkSDK's result callback as a numeric code with a JSON message. init must run
 * before login or pay, since both use mActivity, and pay sends the uid that a successful login
 * stored.
 */
package cc.ak.sdk.oppo;

import android.app.Activity;
import android.os.Bundle;

import cc.ak.sdk.AkSDK;
import cc.ak.sdk.AkSDKConfig;
import cc.ak.sdk.bean.AkPayParam;
import cc.ak.sdk.bean.AkRoleParam;
import cc.ak.sdk.listener.adapter.ActivityAdapter;
import cc.ak.sdk.util.HttpUtil;
import cc.ak.sdk.util.StringUtil;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nearme.game.sdk.common.model.biz.ReqUserInfoParam;
import com.nearme.game.sdk.common.util.AppUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class OppoSDK {

	private static OppoSDK instance;
	/**
	 * Host activity captured in init; it stays null until init runs.
	 */
	private Activity mActivity;

	/**
	 * Set from the server login response; pay sends it to the server, and the payment result
	 * echoes it back.
	 */
	private String uid;
	private String account;

	private OppoSDK() {

	}

	/**
	 * Lazily creates one shared instance, so login and pay see the same uid and account.
	 */
	public static OppoSDK getInstance() {
		if (instance == null) {
			instance = new OppoSDK();
		}
		return instance;
	}

	/**
	 * 初始化
	 */
	public void init() {
		mActivity = AkSDK.getInstance().getActivity();
		// 加入生命回调
		AkSDK.getInstance().setActivityListener(new ActivityAdapter() {

			@Override
			public void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);

			}

			public void onDestroy() {
				super.onDestroy();

				// On destroy, GameCenterSDK's exit flow runs; only when it calls exitGame is the
				// game process ended.
				GameCenterSDK.getInstance().onExit(mActivity, new GameExitCallback() {

					@Override
					public void exitGame() {
						AppUtil.exitGameProcess(mActivity);
					}
				});
			}

			@Override
			public boolean onBackPressed() {

				return super.onBackPressed();
			}

			public void onResume() {
				super.onResume();
				GameCenterSDK.getInstance().onResume(mActivity);
			}

			public void onPause() {
				super.onPause();
				GameCenterSDK.getInstance().onPause();
			}
		});

		// Stores the returned appid and appkey under APPID and APPKEY; a missing key makes
		// getString throw inside the callback.
		HttpUtil.init(mActivity, new HttpUtil.SuccessCallback() {
			@Override
			public void onSuccess(JSONObject data) throws Exception {

				AkSDKConfig.getInstance().setConfig("APPID", data.getString("appid"));
				AkSDKConfig.getInstance().setConfig("APPKEY", data.getString("appkey"));
			}
		});
	}

	public void login() {
		GameCenterSDK.getInstance().doLogin(mActivity, new ApiCallback() {
			@Override
			public void onSuccess(String resultMsg) {
				// A successful login carries no identity, so token and ssoid are fetched next.
				doGetTokenAndSsoid();
			}

			@Override
			public void onFailure(String resultMsg, int resultCode) {
				AkSDK.getInstance().getResultCallback().onResult(2,
						StringUtil.toJSON("{msg:'登录失败'}"));
			}
		});
	}

	private void doGetTokenAndSsoid() {
		GameCenterSDK.getInstance().doGetTokenAndSsoid(mActivity, new ApiCallback() {
			@Override
			public void onFailure(String resultMsg, int resultCode) {
				AkSDK.getInstance().getResultCallback().onResult(2,
						StringUtil.toJSON("{msg:'登录失败'}"));
			}

			@Override
			public void onSuccess(String resultMsg) {
				parseToken(resultMsg);
			}

		});
	}

	private void parseToken(String resultMsg) {
		try {

			// resultMsg must be JSON holding token and ssoid; if either is missing, the
			// JSONException is printed and no result is reported to the framework.
			JSONObject json = new JSONObject(resultMsg);

			String token = json.getString("token");
			String ssoid = json.getString("ssoid");

			// Sends ssoid and token joined by a pipe, e.g. ssoid abc and token xyz give "abc|xyz".
			HttpUtil.login(mActivity, ssoid + "|" + token, new HttpUtil.SuccessCallback() {

				@Override
				public void onSuccess(JSONObject data) throws Exception {

					uid = data.getString("uid");
					account = data.getString("account");

					// Also published in AkSDKConfig's static fields before code 1 is reported with
					// uid and account.
					AkSDKConfig.sUid = uid;
					AkSDKConfig.sAccount = account;
					AkSDK.getInstance().getResultCallback().onResult(1,
							StringUtil.toJSON("{uid:'" + uid + "',account:'" + account + "'}"));
				}

			});

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	private void doGetUserInfoByCpClient(String token, String ssoid) {
		GameCenterSDK.getInstance().doGetUserInfo(mActivity, new ReqUserInfoParam(token, ssoid), new ApiCallback() {
			@Override
			public void onSuccess(String resultMsg) {

			}

			@Override
			public void onFailure(String resultMsg, int resultCode) {

			}
		});
	}

	/**
	 * 支付
	 */
	public void pay(final AkPayParam param) {
		// The server order comes first; its orderid is written into param and becomes the
		// GameCenterSDK order number.
		HttpUtil.pay(mActivity, uid, param, new HttpUtil.SuccessCallback() {
			@Override
			public void onSuccess(JSONObject data) throws Exception {
				String orderid = data.getString("orderid");
				param.setOrderID(orderid);

				oppoPay(param);
			}
		});
	}

	private void oppoPay(final AkPayParam param) {
		// Amount is price times 100, e.g. price 6 gives 600.
		int amount = param.getPrice() * 100;
		PayInfo payInfo = new PayInfo(param.getOrderID(), param.getExtension(), amount);
		payInfo.setProductDesc(param.getProductDesc());
		payInfo.setProductName(param.getProductName());

		// Notification URL is AK_URL followed by act=pnotify and the type, gid and cid query
		// values.
		String debugCallbackUrl = String.format("%ssdkframe.php?act=pnotify&type=%s&gid=%s&cid=%s",
				AkSDKConfig.AK_URL, AkSDKConfig.AK_CTYPE, AkSDKConfig.AK_GID, AkSDKConfig.AK_CID);
		payInfo.setCallbackUrl(debugCallbackUrl);

		GameCenterSDK.getInstance().doPay(mActivity, payInfo, new ApiCallback() {
			@Override
			public void onSuccess(String resultMsg) {
				// Success reports code 9 with uid, account, both order numbers, the unmultiplied
				// price and the extension.
				AkSDK.getInstance().getResultCallback()
						.onResult(9,
								StringUtil
										.toJSON(String
												.format("{uid:'%s',account:'%s', cpOrderNo:'%s', orderNo:'%s', amount:'%s', extension:'%s'}",
														uid, account, param.getCpBill(), param.getOrderID(), String.valueOf(param.getPrice()), param.getExtension())));
			}

			@Override
			public void onFailure(String resultMsg, int resultCode) {
				// resultCode 1004 is reported as a cancellation and any other code as a failure;
				// both use code 11.
				if (1004 != resultCode) {
					AkSDK.getInstance().getResultCallback()
							.onResult(11, StringUtil.toJSON("{msg:'支付失败'}"));
				} else {
					AkSDK.getInstance().getResultCallback()
							.onResult(11, StringUtil.toJSON("{msg:'取消支付'}"));
				}
			}
		});
	}

	public void createRole(AkRoleParam param) {

	}

	public void enterGame(AkRoleParam param) {

	}
}
