// Plain stand-in for the StartApp SDK (com.startapp.android.publish): ads are a service not rebuilt here; this lets the project run.
package com.startapp.android.publish;

import android.app.Activity;
import android.util.Log;

/**
 * Only logs appId here; the real SDK initializes ads.
 */
public class StartAppSDK {
	public static void init(Activity activity, String developerId, String appId) {
		Log.i("StartApp", "started for app " + appId);
	}
}
