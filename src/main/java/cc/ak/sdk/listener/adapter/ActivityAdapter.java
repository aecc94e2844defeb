/*
 * Implements every IActivityListener method as a no-op, with onBackPressed returning false, so a
 * subclass overrides only the hooks it needs.
 */
package cc.ak.sdk.listener.adapter;

import android.os.Bundle;

import cc.ak.sdk.listener.IActivityListener;

public class ActivityAdapter implements IActivityListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}
}
