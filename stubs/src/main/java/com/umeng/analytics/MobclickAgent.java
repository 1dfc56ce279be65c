// Plain stand-in for Umeng analytics (com.umeng.analytics): keeps the key and the session and logs each call; sends nothing.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Only sets a session flag and logs, ignoring context; real Umeng records sessions and sends them.
 */
public class MobclickAgent {
	private static final String TAG = "Umeng";
	private static boolean sessionRunning;

	public static void onResume(Context context) {
		sessionRunning = true;
		Log.i(TAG, "session resumed for key " + AnalyticsConfig.appKey);
	}

	public static void onPause(Context context) {
		sessionRunning = false;
		Log.i(TAG, "session paused");
	}

	public static void onKillProcess(Context context) {
		Log.i(TAG, "process ended" + (sessionRunning ? " with a session running" : ""));
	}
}
