/*
 * Covers the edge cases the jobs rest on: every SetPosition value and a non-int argument, repeated
 * calls, touches that miss the keys, and a second finger. It also covers the fallbacks between
 * AdMob, Chartboost and StartApp when the network is gone or nothing is cached. Connectivity is
 * switched through Robolectric's shadow ConnectivityManager. The ad stubs read it only when their
 * posted answers run, so switching before or after an idle decides which way a load goes.
 */
package so.cuo.platform.admob;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.cuo.platform.admob.ExtensionJobsTest.keys;
import static so.cuo.platform.admob.ExtensionJobsTest.shown;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.adobe.air.AIRResView;
import com.adobe.fre.FREObject;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import so.cuo.platform.chartboost.CacheChartboost;

/** The rules, fallbacks and error paths the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class ExtensionRulesTest {
	/**
	 * Pointer index 1 in the action's index bits: with a shift of 8 this is 0x100, so POINTER_DOWN
	 * for the second finger is 0x105.
	 */
	private static final int POINTER_1 = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
	private final AirHost host = new AirHost();

	private final ConnectivityManager cm = (ConnectivityManager) host.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
	/**
	 * The network the shadow reports at start, kept so online(true) can put it back.
	 */
	private final NetworkInfo connected = cm.getActiveNetworkInfo();

	private void online(boolean online) {
		// A null active network is what every ad stub reads as offline.
		shadowOf(cm).setActiveNetworkInfo(online ? connected : null);
	}

	/**
	 * Offline only while Initads runs and idles, so its first loads and caches fail; later
	 * requests then succeed.
	 */
	private void startOffline() {
		online(false);
		host.call("Initads");
		online(true);
	}

	@Test
	public void setPositionGravities() {
		host.call("Initads");
		int[] gravities = { Gravity.TOP | Gravity.LEFT, Gravity.TOP | Gravity.CENTER, Gravity.TOP | Gravity.RIGHT,
				Gravity.BOTTOM | Gravity.LEFT, Gravity.BOTTOM | Gravity.CENTER, Gravity.BOTTOM | Gravity.RIGHT };
		for (int n = 0; n < gravities.length; n++) {
			host.call("SetPosition", FREObject.newObject(n));
			assertEquals("position " + n, Gravity.CENTER_VERTICAL | gravities[n], host.context.bannerGravity);
		}
		// -1 lands on bottom right, the same gravity as position 5.
		host.call("SetPosition", FREObject.newObject(-1));
		assertEquals(Gravity.CENTER_VERTICAL | Gravity.BOTTOM | Gravity.RIGHT, host.context.bannerGravity);
	}

	@Test
	public void setPositionWithAStringMakesNoBannerAndASecondLeavesOneLive() {
		host.call("Initads");
		// The stub's getAsInt throws FRETypeMismatchException for a String. The gravity is then
		// TOP|CENTER_HORIZONTAL (0x31) without CENTER_VERTICAL, and no banner is made.
		host.call("SetPosition", FREObject.newObject("top"));
		assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, host.context.bannerGravity);
		assertNull(BannerAdListener.ad);
		// Two integer calls in a row must leave exactly one AdView under the content root, the
		// latest one.
		host.call("SetPosition", FREObject.newObject(0));
		host.call("SetPosition", FREObject.newObject(1));
		ViewGroup content = host.activity.findViewById(android.R.id.content);
		int live = 0;
		for (int j = 0; j < content.getChildCount(); j++) {
			View child = content.getChildAt(j);
			live += child instanceof AdView ? 1 : 0;
		}
		assertEquals(1, live);
		assertSame(content, BannerAdListener.ad.getParent());
	}

	@Test
	public void touchesOffKeysSecondFingerMovesAndRepeatedShowHide() throws Exception {
		host.call("Initads");
		host.call("Key_Show");
		// A second Key_Show must not add a second set of keys.
		host.call("Key_Show");
		assertEquals(6, host.context._mF.getChildCount());
		// A touch at the frame's own centre hits no key: it is not consumed and no event comes
		// within 300 ms.
		assertFalse(host.touch(MotionEvent.ACTION_DOWN, host.context._mF));
		assertNull(host.nextEvent(300));

		AIRResView.KeyView first = keys(host).get(0), second = keys(host).get(3);
		// A move with nothing pressed is consumed but sends nothing.
		assertTrue(host.touch(MotionEvent.ACTION_MOVE, first));
		assertNull(host.nextEvent(300));
		host.touch(MotionEvent.ACTION_DOWN, first);
		// Key 0 sends 65.
		assertArrayEquals(new String[] { "KeyDownEvent", "65" }, host.nextEvent(5000));
		int width = second.getLayoutParams().width;
		// Both pointers are in the event, and pointer 1 goes down on key 3: that key grows by 4
		// and sends 39, while key 0 sends nothing new.
		assertTrue(host.touch(MotionEvent.ACTION_POINTER_DOWN | POINTER_1, first, second));
		assertEquals(width + 4, second.getLayoutParams().width);
		assertArrayEquals(new String[] { "KeyDownEvent", "39" }, host.nextEvent(5000));
		// Pointer 1 lifting restores key 3's width and sends only its KeyUpEvent.
		assertTrue(host.touch(MotionEvent.ACTION_POINTER_UP | POINTER_1, first, second));
		assertEquals(width, second.getLayoutParams().width);
		assertArrayEquals(new String[] { "KeyUpEvent", "39" }, host.nextEvent(5000));

		// Hiding twice must leave no keys and must not throw.
		host.call("Key_Hide");
		host.call("Key_Hide");
		assertEquals(0, host.context._mF.getChildCount());
	}

	@Test
	public void offlineInterstitialsFallToStartAppAndExitadsStillAsksOnce() throws Exception {
		// Offline throughout: each AdMob interstitial fails and StartApp shows instead. Since the
		// StartApp stub's showAd uses its ad up, every count here also means a fresh loadAd.
		online(false);
		host.call("Initads");
		assertEquals(1, shown("StartApp", "ad shown"));
		host.call("Showinterstitial");
		assertEquals(2, shown("StartApp", "ad shown"));
		host.call("Exitads");
		// Exitads shows no further ad; it opens exactly one dialog.
		assertEquals(2, shown("StartApp", "ad shown"));
		assertEquals(1, ShadowDialog.getShownDialogs().size());

		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AirHost.idle();
		// The positive More button shows a third StartApp ad.
		assertEquals(3, shown("StartApp", "ad shown"));
		host.call("Exitads");
		dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		AirHost.idle();
		assertFalse(dialog.isShowing());
		// NO closes the dialog and sends no status event, unlike the neutral button, which sends
		// ondestroy.
		assertNull(host.nextEvent(300));
	}

	@Test
	public void chartboostInterstitialPendingUntilCachedElseFailureFallsToShowMore() {
		startOffline();
		// The Chartboost caches failed during Initads, so this call has to ask for a cache.
		host.context.cacheChartboost.CB_Interstitial();
		// Nothing shows until idle runs the stub's posted cache answer. It then shows once, and
		// cb_show_interstitial is false again afterwards.
		assertEquals(0, shown("Chartboost", "interstitial shown"));
		AirHost.idle();
		assertEquals(1, shown("Chartboost", "interstitial shown"));
		assertFalse(CacheChartboost.cb_show_interstitial);

		host.context.cacheChartboost.CB_Interstitial();
		// Going offline before the idle makes the posted cache attempt fail. That failure ends in
		// a StartApp show, the second after the one from the offline Initads.
		online(false);
		AirHost.idle();
		assertEquals(2, shown("StartApp", "ad shown"));
		assertFalse(CacheChartboost.cb_show_interstitial);
	}

	@Test
	public void showMoreTakesMoreAppsThenAnInterstitialThenStartApp() {
		host.call("Initads");
		// Each call takes the next thing still cached: More Apps first, then the interstitial,
		// then StartApp once Chartboost holds nothing, because the stub's show removes what it
		// shows.
		host.context.cacheChartboost.CB_ShowMore();
		assertEquals(1, shown("Chartboost", "more apps shown"));
		host.context.cacheChartboost.CB_ShowMore();
		assertEquals(1, shown("Chartboost", "interstitial shown"));
		host.context.cacheChartboost.CB_ShowMore();
		assertEquals(1, shown("StartApp", "ad shown"));
	}

	@Test
	public void exitadsClosesAChartboostAdOnScreenAndOpensNoDialog() {
		host.call("Initads");
		host.context.cacheChartboost.CB_ShowMore();
		// With More Apps on screen, Exitads only closes it through Chartboost.onBackPressed.
		host.call("Exitads");
		assertEquals(1, shown("Chartboost", "more apps closed"));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void withoutAdmobExitadsShowsTheCachedInterstitialWhoseDismissalAsksOnce() {
		host.call("Initads");
		// With admob null, the first Exitads shows the cached Chartboost interstitial instead of a
		// dialog. The second closes it, and its dismissal asks once. The More Apps shown next and
		// closed by the third Exitads add no second dialog.
		host.context.admob = null;
		host.call("Exitads");
		assertEquals(1, shown("Chartboost", "interstitial shown"));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		host.call("Exitads");
		host.context.cacheChartboost.CB_ShowMore();
		host.call("Exitads");
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void withNothingCachedAndNoAdmobExitadsAsksAtOnce() {
		startOffline();
		host.context.admob = null;
		// Called with null args rather than an empty array; with nothing cached and admob null,
		// the dialog must be up at once.
		host.context.getFunctions().get("Exitads").call(host.context, null);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
