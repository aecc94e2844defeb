/*
 * Application hooks; the test calls onProxyAttachBaseContext before onProxyCreate, following
 * Android's attach-then-create order.
 */
package cc.ak.sdk.listener;

import android.content.Context;
import android.content.res.Configuration;

public interface IApplicationListener {

	void onProxyCreate();

	void onProxyAttachBaseContext(Context base);

	void onProxyConfigurationChanged(Configuration newConfig);
}
