/*
 * User plugin that hands login and role events to the shared OppoSDK instance.
 */
package cc.ak.sdk.oppo.plugin;

import android.app.Activity;

import cc.ak.sdk.bean.AkRoleParam;
import cc.ak.sdk.oppo.OppoSDK;
import cc.ak.sdk.plugin.IUserPlugin;

public class OppoUserPlugin implements IUserPlugin {

	private Activity mActivity;

	public OppoUserPlugin(Activity activity) {
		mActivity = activity;
		// Building this plugin runs OppoSDK.init, so it must exist before any login or payment.
		OppoSDK.getInstance().init();
	}

	@Override
	public void login() {
		OppoSDK.getInstance().login();
	}

	@Override
	public void logout() {

	}

	@Override
	public void createRole(AkRoleParam param) {
		OppoSDK.getInstance().createRole(param);
	}

	@Override
	public void enterGame(AkRoleParam param) {
		OppoSDK.getInstance().enterGame(param);
	}
}
