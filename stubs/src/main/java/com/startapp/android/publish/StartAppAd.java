// Plain stand-in for the StartApp SDK (com.startapp.android.publish): ads are a service not rebuilt here; this lets the project run.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

/**
 * loadAd makes an ad ready; showAd shows the ready ad and uses it up.
 */
public class StartAppAd {
	private static final String TAG = "StartApp";
	private boolean ready;

	public StartAppAd(Context context) {
	}

	public void loadAd() {
		// Ready at once here; the SDK loads over the network, asynchronously.
		ready = true;
	}

	public boolean showAd() {
		if (!ready) {
			return false;
		}
		ready = false;
		Log.i(TAG, "ad shown");
		return true;
	}

	public void onResume() {
		Log.i(TAG, "onResume");
	}

	public void onPause() {
		Log.i(TAG, "onPause");
	}
}
