/*
 * A one-method contract for starting a payment from an AkPayParam.
 */
package cc.ak.sdk.plugin;

import cc.ak.sdk.bean.AkPayParam;

public interface IPayPlugin {

	void pay(AkPayParam param);
}
