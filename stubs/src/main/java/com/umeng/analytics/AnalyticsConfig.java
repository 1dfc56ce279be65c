// Plain stand-in for Umeng analytics (com.umeng.analytics): keeps the key and the session and logs each call; sends nothing.
package com.umeng.analytics;

import android.util.Log;

/**
 * Keeps the key; nothing reports with it.
 */
public class AnalyticsConfig {
	static String appKey;

	public static void setAppkey(String appKey) {
		AnalyticsConfig.appKey = appKey;
		Log.i("Umeng", "app key " + appKey);
	}
}
