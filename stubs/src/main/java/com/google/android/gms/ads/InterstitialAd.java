// Plain stand-in for the AdMob SDK (com.google.android.gms.ads): ads are a service not rebuilt here; this lets the project run.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * show() uses the loaded ad up and closes it at once, as a player would.
 */
public class InterstitialAd {
	private final Context context;
	private AdListener listener = new AdListener() {
	};
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		request.answer(context, new Runnable() {
			public void run() {
				loaded = true;
				listener.onAdLoaded();
			}
		}, new Runnable() {
			public void run() {
				listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			loaded = false;
			Log.i("AdMob", "interstitial shown");
			// The close is posted at once here, while the SDK's interstitial stays up until the
			// player dismisses it.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					listener.onAdClosed();
				}
			});
		}
	}
}
