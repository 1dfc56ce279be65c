// Plain stand-in for the AdMob SDK (com.google.android.gms.ads): ads are a service not rebuilt here; this lets the project run.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * A banner that shows a solid block once loaded, and nothing after destroy.
 */
public class AdView extends View {
	private AdListener listener = new AdListener() {
	};
	private boolean destroyed;

	public AdView(Context context) {
		super(context);
	}

	/**
	 * Minimums are set in raw pixels here, while the SDK measures an AdSize in density-independent
	 * pixels.
	 */
	public void setAdSize(AdSize size) {
		setMinimumWidth(size.width);
		setMinimumHeight(size.height);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		request.answer(getContext(), new Runnable() {
			public void run() {
				if (!destroyed) {
					setBackgroundColor(Color.rgb(0, 120, 215));
					listener.onAdLoaded();
				}
			}
		}, new Runnable() {
			public void run() {
				if (!destroyed) {
					listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
				}
			}
		});
	}

	public void destroy() {
		destroyed = true;
		setBackground(null);
	}
}
