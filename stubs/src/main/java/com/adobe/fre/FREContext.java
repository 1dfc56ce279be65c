// Plain stand-in for the AIR runtime's Java API (com.adobe.fre): the runtime is not served, so this lets the extension run.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The host hands the context its Activity with setActivity and takes the status events, each
 * {code, level}, from events in the order they were sent.
 */
public abstract class FREContext {
	public final BlockingQueue<String[]> events = new LinkedBlockingQueue<String[]>();
	private Activity activity;

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	/** Safe from any thread. */
	public void dispatchStatusEventAsync(String code, String level) throws IllegalArgumentException,
			IllegalStateException {
		// Here the pair is only queued for polling; the AIR runtime raises a StatusEvent on the
		// ActionScript ExtensionContext.
		events.add(new String[] { code, level });
	}
}
