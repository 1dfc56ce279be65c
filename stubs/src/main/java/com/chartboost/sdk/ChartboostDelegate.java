// Plain stand-in for the Chartboost SDK (com.chartboost.sdk): ads are a service not rebuilt here; this lets the project run.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

/**
 * Only four callbacks here; the SDK's delegate has many more.
 */
public abstract class ChartboostDelegate {
	public void didCacheInterstitial(String location) {
	}

	public void didDismissInterstitial(String location) {
	}

	public void didDismissMoreApps(String location) {
	}

	public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
	}
}
