// Plain stand-in for the AdMob SDK (com.google.android.gms.ads): ads are a service not rebuilt here; this lets the project run.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class AdRequest {
	public static final int ERROR_CODE_NETWORK_ERROR = 2;

	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}

	/**
	 * Answers a request on the main looper, as the network would: the ad loads when the device
	 * is online, else it fails with the network error.
	 */
	void answer(final Context context, final Runnable loaded, final Runnable failed) {
		// Here only connectivity decides; the SDK fetches from its servers and can also fail with
		// no fill.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo ni = cm.getActiveNetworkInfo();
				(ni != null && ni.isConnectedOrConnecting() ? loaded : failed).run();
			}
		});
	}
}
