// Plain stand-in for the Chartboost SDK (com.chartboost.sdk): ads are a service not rebuilt here; this lets the project run.
package com.chartboost.sdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps which locations hold a cached interstitial or More Apps page and which ad is on screen.
 * Cache answers come on the main looper; a start begins with nothing cached.
 */
public class Chartboost {
	public enum CBFramework {
		CBFrameworkAir
	}

	private static final String INTERSTITIAL = "interstitial";
	private static final String MORE_APPS = "more apps";
	private static final String TAG = "Chartboost";
	private static Activity activity;
	private static ChartboostDelegate delegate = new ChartboostDelegate() {
	};
	private static final Set<String> interstitials = new HashSet<String>();
	private static final Set<String> moreApps = new HashSet<String>();
	private static String onScreen;
	private static String onScreenLocation;

	/**
	 * The app id and signature are ignored here, while the SDK uses them to identify the app to
	 * its servers.
	 */
	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		Chartboost.activity = activity;
		interstitials.clear();
		moreApps.clear();
		onScreen = null;
	}

	/**
	 * These setters do nothing here, unlike the SDK, where they set the wrapper framework, the
	 * impression mode and the log level.
	 */
	public static void setFramework(CBFramework framework) {
	}

	public static void setImpressionsUseActivities(boolean useActivities) {
	}

	public static void setLoggingLevel(CBLogging.Level level) {
	}

	public static void setDelegate(ChartboostDelegate delegate) {
		Chartboost.delegate = delegate;
	}

	public static void onCreate(Activity activity) {
		Log.i(TAG, "onCreate");
	}

	public static void onStart(Activity activity) {
		Log.i(TAG, "onStart");
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	public static void onStop(Activity activity) {
		Log.i(TAG, "onStop");
	}

	public static void onDestroy(Activity activity) {
		Log.i(TAG, "onDestroy");
	}

	private static boolean online() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		return ni != null && ni.isConnectedOrConnecting();
	}

	public static void cacheInterstitial(final String location) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (online()) {
					interstitials.add(location);
					delegate.didCacheInterstitial(location);
				} else {
					delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.INTERNET_UNAVAILABLE);
				}
			}
		});
	}

	/**
	 * Never calls the delegate here; the SDK reports didCacheMoreApps or didFailToLoadMoreApps.
	 */
	public static void cacheMoreApps(final String location) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (online()) {
					moreApps.add(location);
				}
			}
		});
	}

	public static boolean hasInterstitial(String location) {
		return interstitials.contains(location);
	}

	public static boolean hasMoreApps(String location) {
		return moreApps.contains(location);
	}

	public static void showInterstitial(String location) {
		show(interstitials, INTERSTITIAL, location);
	}

	public static void showMoreApps(String location) {
		show(moreApps, MORE_APPS, location);
	}

	private static void show(Set<String> cached, String kind, String location) {
		if (cached.remove(location)) {
			onScreen = kind;
			onScreenLocation = location;
			Log.i(TAG, kind + " shown");
		}
	}

	/** Closes the ad on screen and tells the delegate; false when none is on screen. */
	public static boolean onBackPressed() {
		if (onScreen == null) {
			return false;
		}
		String kind = onScreen;
		onScreen = null;
		Log.i(TAG, kind + " closed");
		if (kind.equals(INTERSTITIAL)) {
			delegate.didDismissInterstitial(onScreenLocation);
		} else {
			delegate.didDismissMoreApps(onScreenLocation);
		}
		return true;
	}
}
