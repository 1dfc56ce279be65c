/*
 * One test per extension function. Each builds a fresh AirHost, which resets the extension's
 * statics, calls Initads where the job needs it, and then the function under test. Results are
 * judged by four things: the views under the content root, the log lines the ad stubs write to
 * ShadowLog, the status-event queue, and the latest AlertDialog. shown and keys are also used by
 * ExtensionRulesTest.
 */
package so.cuo.platform.admob;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adobe.fre.FREObject;
import com.google.android.gms.ads.AdView;

import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import com.adobe.air.AIRResView;

/** One test a job, each through the functions the host calls by name. */
@RunWith(RobolectricTestRunner.class)
public class ExtensionJobsTest {
	private final AirHost host = new AirHost();

	/**
	 * Counts exact matches of message among the lines logged under tag, such as the AdMob stub's
	 * "interstitial shown"; partial matches don't count.
	 */
	static int shown(String tag, String message) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			count += item.msg.equals(message) ? 1 : 0;
		}
		return count;
	}

	static List<AIRResView.KeyView> keys(AirHost host) {
		return host.context._mV.mKeyList;
	}

	@Test
	public void loadTheExtension() {
		// The exact set of eight names: adding, dropping or renaming a function breaks this test.
		// A TreeSet equals any Set holding the same members.
		assertEquals(new TreeSet<String>(List.of("Showinterstitial", "Showhalfinterst", "SetPosition", "Game_More",
				"Key_Show", "Key_Hide", "Initads", "Exitads")), host.context.getFunctions().keySet());
	}

	@Test
	public void initadsLaysTheKeyFrameOverTheContentAndShowsAnInterstitial() {
		host.call("Initads");
		ViewGroup content = host.activity.findViewById(android.R.id.content);
		assertSame(content, host.context._mF.getParent());
		// One show needs a loaded ad, and the AdMob stub only sets loaded in its posted answer,
		// which ran during the idle inside call.
		assertEquals(1, shown("AdMob", "interstitial shown"));
	}

	@Test
	public void keyShowAddsSixKeysSizedFromTheDisplayHeight() {
		host.call("Initads");
		host.call("Key_Show");
		int height = host.activity.getResources().getDisplayMetrics().heightPixels;
		// Six children of _mF, each as wide as the display height over six with integer division:
		// a height of 470 gives 78.
		assertEquals(6, host.context._mF.getChildCount());
		for (AIRResView.KeyView key : keys(host)) {
			assertNotEquals(0, key.mKeyIcon);
			assertEquals(height / 6, key.getLayoutParams().width);
		}
	}

	@Test
	public void keyHideRemovesTheKeys() {
		host.call("Initads");
		host.call("Key_Show");
		host.call("Key_Hide");
		assertEquals(0, host.context._mF.getChildCount());
	}

	@Test
	public void aPressGrowsTheKeyAndSendsKeyDownAndTheReleaseUndoesIt() throws Exception {
		host.call("Initads");
		host.call("Key_Show");
		AIRResView.KeyView key = keys(host).get(1);
		int width = key.getLayoutParams().width;
		assertTrue(host.touch(MotionEvent.ACTION_DOWN, key));
		// The press widens the key by exactly 4 and the release gives back the same width, so
		// repeated taps must not drift.
		assertEquals(width + 4, key.getLayoutParams().width);
		// Key 1 sends code 83. The long wait is because the events come from other threads.
		assertArrayEquals(new String[] { "KeyDownEvent", "83" }, host.nextEvent(5000));
		assertTrue(host.touch(MotionEvent.ACTION_UP, key));
		assertEquals(width, key.getLayoutParams().width);
		assertArrayEquals(new String[] { "KeyUpEvent", "83" }, host.nextEvent(5000));
		// 200 quick taps, then 400 events checked in order: no event may be lost or reordered,
		// each down followed by its up.
		for (int tap = 0; tap < 200; tap++) {
			host.touch(MotionEvent.ACTION_DOWN, key);
			host.touch(MotionEvent.ACTION_UP, key);
		}
		for (int tap = 0; tap < 200; tap++) {
			assertArrayEquals("tap " + tap, new String[] { "KeyDownEvent", "83" }, host.nextEvent(5000));
			assertArrayEquals("tap " + tap, new String[] { "KeyUpEvent", "83" }, host.nextEvent(5000));
		}
	}

	@Test
	public void setPositionAttachesOneBannerAtItsGravity() {
		host.call("Initads");
		host.call("SetPosition", FREObject.newObject(2));
		AdView banner = BannerAdListener.ad;
		ViewGroup content = host.activity.findViewById(android.R.id.content);
		assertSame(content, banner.getParent());
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
		// Position 2 is top right. CENTER_VERTICAL (0x10) is already among TOP's bits (0x30), so
		// the expected value is 0x35.
		assertEquals(Gravity.CENTER_VERTICAL | Gravity.TOP | Gravity.RIGHT, params.gravity);
		float density = host.activity.getResources().getDisplayMetrics().density;
		// 320 by 50 dp scaled by density and truncated: at density 1.5 that is 480 by 75 pixels.
		assertEquals((int) (320 * density), params.width);
		assertEquals((int) (50 * density), params.height);
		assertEquals(0.7f, banner.getAlpha(), 0.001f);
	}

	@Test
	public void showinterstitialShowsAnAdmobInterstitial() {
		host.call("Initads");
		host.call("Showinterstitial");
		// Two shows, one from Initads and one here. The stub's show uses the ad up, so the
		// interstitial must have been loaded again in between.
		assertEquals(2, shown("AdMob", "interstitial shown"));
	}

	@Test
	public void showhalfinterstAndGameMoreEachShowAnAd() {
		host.call("Initads");
		host.call("Showhalfinterst");
		host.call("Game_More");
		// Three ads in all: one from Initads plus one for each call, counted on whichever network
		// served them.
		assertEquals(3, shown("AdMob", "interstitial shown") + ShadowLog.getLogsForTag("Chartboost").stream()
				.filter(item -> item.msg.endsWith(" shown")).count());
	}

	@Test
	public void exitadsOpensTheExitDialogAndYesSendsOndestroy() throws Exception {
		host.call("Initads");
		host.call("Exitads");
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("More", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("NO", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// The neutral button must lead to GameStatus ondestroy; idle first runs whatever the click
		// posted.
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		AirHost.idle();
		assertArrayEquals(new String[] { "GameStatus", "ondestroy" }, host.nextEvent(5000));
	}

	@Test
	public void disposeDestroysTheBanner() {
		host.call("Initads");
		host.call("SetPosition", FREObject.newObject(4));
		AdView banner = BannerAdListener.ad;
		host.context.dispose();
		// dispose must clear the static BannerAdListener.ad and destroy the banner, which the stub
		// shows by dropping its background. It must also detach the banner and call
		// Chartboost.onDestroy exactly once.
		assertNull(BannerAdListener.ad);
		assertNull(banner.getBackground());
		assertNull(banner.getParent());
		assertEquals(1, shown("Chartboost", "onDestroy"));
	}
}
