/*
 * Plays one scripted session in the order a game would. Each step calls one function through
 * AirHost. report then drains the status events that arrived and prints the number of children of
 * _mF, the banner's gravity and the exit dialog's buttons. ShadowLog is pointed at stdout, so the
 * ad stubs' shown and closed lines appear between the reports. The session ends by pressing the
 * dialog's neutral button and disposing first the context, then the extension.
 */
package so.cuo.platform.admob;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: loads the extension as the AIR runtime would and calls its functions by name, as the
 * game does, printing the status events and what stands on screen. Run it with
 * mvn test -Dtest=AirHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {
	private AirHost host;

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out; // what the ad stand-ins show and close
		host = new AirHost();
		step("Initads");
		step("Key_Show");
		// A press and release on the first key, so the next report prints its KeyDownEvent and
		// KeyUpEvent.
		View key = host.context._mV.mKeyList.get(0);
		host.touch(MotionEvent.ACTION_DOWN, key);
		host.touch(MotionEvent.ACTION_UP, key);
		report("a press and release on a key");
		// Position 4 is bottom centre, per the gravity table in ExtensionRulesTest.
		step("SetPosition", FREObject.newObject(4));
		step("Showinterstitial");
		step("Showhalfinterst");
		step("Game_More");
		step("Key_Hide");
		step("Exitads");
		// If Exitads only closed an ad, no dialog exists yet and getButton below would throw
		// NullPointerException; the second call opens the dialog.
		if (ShadowAlertDialog.getLatestAlertDialog() == null) {
			step("Exitads"); // the first closed the Chartboost ad on screen
		}
		// The neutral button is the one reported as YES; ExtensionJobsTest shows it sends
		// GameStatus ondestroy.
		Button yes = ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL);
		yes.performClick();
		AirHost.idle();
		report("YES clicked");
		// Context first, then extension, the reverse of the order AirHost built them in.
		host.context.dispose();
		host.extension.dispose();
		report("disposed");
	}

	private void step(String name, FREObject... args) throws InterruptedException {
		host.call(name, args);
		report(name);
	}

	private void report(String after) throws InterruptedException {
		// The key views send their events from threads of their own: wait a little for each.
		for (String[] event; (event = host.nextEvent(100)) != null;) {
			System.out.println("  event " + event[0] + " " + event[1]);
		}
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// Prints none while BannerAdListener.v is null, otherwise the context's bannerGravity in
		// hex together with a reading of it.
		String banner = BannerAdListener.v == null ? "none"
				: "gravity 0x" + Integer.toHexString(host.context.bannerGravity) + " (" + describe(host.context.bannerGravity) + ")";
		System.out.println(after + ": keys shown " + host.context._mF.getChildCount() + ", banner " + banner
				+ ", dialog " + (dialog != null && dialog.isShowing() ? "with "
						+ dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText() + ", "
						+ dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText() + ", "
						+ dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText() : "none"));
	}

	private static String describe(int gravity) {
		// Only top or bottom and left, right or centre are told apart. 0x55
		// (CENTER_VERTICAL|BOTTOM|RIGHT) has all of BOTTOM's 0x50 bits and horizontal 0x05, so it
		// reads bottom right. 0x31 (TOP|CENTER) lacks 0x40, so it reads top, and horizontal 0x01
		// reads centre, as does any value other than LEFT or RIGHT.
		int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
		return ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM ? "bottom" : "top")
				+ (horizontal == Gravity.LEFT ? " left" : horizontal == Gravity.RIGHT ? " right" : " centre");
	}
}
