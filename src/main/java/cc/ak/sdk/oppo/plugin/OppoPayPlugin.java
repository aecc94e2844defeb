/*
 * Pay plugin that hands each payment to the shared OppoSDK instance, which needs a prior login to
 * have set uid.
 */
package cc.ak.sdk.oppo.plugin;

import android.app.Activity;

import cc.ak.sdk.bean.AkPayParam;
import cc.ak.sdk.oppo.OppoSDK;
import cc.ak.sdk.plugin.IPayPlugin;

public class OppoPayPlugin implements IPayPlugin {

	private Activity mActivity;
		
	public OppoPayPlugin(Activity activity) {
		this.mActivity = activity;		
	}
	
	@Override
	public void pay(AkPayParam param) {
		OppoSDK.getInstance().pay(param);
	}
	
	
}
