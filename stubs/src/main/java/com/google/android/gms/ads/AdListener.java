// Plain stand-in for the AdMob SDK (com.google.android.gms.ads): ads are a service not rebuilt here; this lets the project run.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}
