/*
 * Lifecycle callbacks that AkSDK stores as its activity listener.
 */
package cc.ak.sdk.listener;

import android.os.Bundle;

public interface IActivityListener {

	void onCreate(Bundle savedInstanceState);

	void onResume();

	void onPause();

	void onDestroy();

	boolean onBackPressed();
}
