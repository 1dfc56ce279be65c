/*
 * Every test and the example drive the extension through this one class. The constructor resets
 * the extension's statics, initializes it, makes its context and gives the context a Robolectric
 * Activity. call looks up an FREFunction by name and runs it. idle then drains the main looper, so
 * answers the ad stubs post land before the caller checks anything. Status events are read from
 * the context's queue, and touch builds one multi-pointer MotionEvent and dispatches it to _mF.
 */
package so.cuo.platform.admob;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;

import so.cuo.platform.chartboost.CacheChartboost;
import so.cuo.platform.chartboost.ChartboostContext;

/**
 * The AIR runtime's part, for the tests and the host example: it loads the extension, hands the
 * context the game's Activity and calls the functions by name. Run under Robolectric.
 */
public class AirHost {
	public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	public final FREExtension extension = new AdmobExtention();
	public final ChartboostContext context;

	public AirHost() {
		// A new process: the extension's statics start empty.
		AdmobContext.inte = null;
		BannerAdListener.v = null;
		BannerAdListener.ad = null;
		CacheChartboost.cb_show_interstitial = false;
		extension.initialize();
		// The cast means createContext must hand back a ChartboostContext; any other context type
		// makes construction throw ClassCastException.
		context = (ChartboostContext) extension.createContext("");
		context.setActivity(activity);
	}

	/** Calls a function by its name, as the game's ActionScript does, then lets posted work run. */
	public void call(String name, FREObject... args) {
		// An unknown name gets null from the map and so a NullPointerException. With no args
		// given, the function receives an empty array, not null.
		context.getFunctions().get(name).call(context, args);
		idle();
	}

	public static void idle() {
		// Runs every task posted to the main looper, including the ad stubs' load, cache and close
		// answers; skip it and those answers never arrive.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The next status event {code, level}, or null when none comes within the wait. */
	public String[] nextEvent(long millis) throws InterruptedException {
		// The queue is FIFO, so events come back in the order they were sent.
		return context.events.poll(millis, TimeUnit.MILLISECONDS);
	}

	/** Delivers a touch to the key frame with a pointer at the centre of each view given. */
	public boolean touch(int action, View... at) {
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[at.length];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[at.length];
		for (int j = 0; j < at.length; j++) {
			properties[j] = new MotionEvent.PointerProperties();
			// Pointer ids follow the order of the views given: the first is 0, the second 1, which
			// is what the pointer-index bits of a POINTER_DOWN or POINTER_UP action refer to.
			properties[j].id = j;
			coords[j] = new MotionEvent.PointerCoords();
			// Centre of the layout bounds, which are in the view's parent's coordinates: left 0
			// and right 101 give x 50.5.
			coords[j].x = (at[j].getLeft() + at[j].getRight()) / 2f;
			coords[j].y = (at[j].getTop() + at[j].getBottom()) / 2f;
		}
		long now = SystemClock.uptimeMillis();
		// After the pointer arrays come metaState 0, buttonState 0, xPrecision 1, yPrecision 1,
		// deviceId 0, edgeFlags 0, source 0 and flags 0; the same time is used for down and event
		// time.
		MotionEvent event = MotionEvent.obtain(now, now, action, at.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		boolean consumed = context._mF.dispatchTouchEvent(event);
		// Idles after dispatch so whatever the touch posted runs before the caller checks layout;
		// the result is whether _mF consumed the event.
		idle();
		return consumed;
	}
}
