/*
 * Holds one process-wide instance that stores the activity and result callback given to init, plus
 * an activity listener set through setActivityListener. It only keeps and returns these values and
 * does no work of its own.
 */
package cc.ak.sdk;

import android.app.Activity;

import cc.ak.sdk.listener.IActivityListener;

import org.json.JSONObject;

public class AkSDK {

	public interface ResultCallback {
		void onResult(int code, JSONObject data);
	}

	private static final AkSDK instance = new AkSDK();
	private Activity mActivity;
	private ResultCallback mResultCallback;
	private IActivityListener mActivityListener;

	public static AkSDK getInstance() {
		return instance;
	}

	/**
	 * Calling init again overwrites the earlier activity and callback. Until init runs,
	 * getActivity and getResultCallback return null.
	 */
	public void init(Activity activity, ResultCallback callback) {
		mActivity = activity;
		mResultCallback = callback;
	}

	public Activity getActivity() {
		return mActivity;
	}

	public ResultCallback getResultCallback() {
		return mResultCallback;
	}

	public IActivityListener getActivityListener() {
		return mActivityListener;
	}

	public void setActivityListener(IActivityListener listener) {
		mActivityListener = listener;
	}
}
