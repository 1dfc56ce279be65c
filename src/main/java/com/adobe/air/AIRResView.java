/*
 * Manages six on-screen game keys inside a shared FrameLayout and turns multi-touch input into
 * KeyDownEvent and KeyUpEvent status events. The constructor builds the keys from drawable names
 * and reads the display height once. ShowKeys sizes and places the keys from that height and
 * records them in mKeyList. onTouchEvent hit-tests against that list, and HideKeys takes the keys
 * away again. Each KeyView remembers the pointer that pressed it, so the matching release can find
 * it. All dispatches go through one executor shared by every instance.
 */
package com.adobe.air;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import so.cuo.platform.chartboost.ChartboostContext;

public class AIRResView {

	/**
	 * Codes sent to the game as decimal strings. The letter codes equal the uppercase ASCII
	 * values, for example 87 for W.
	 */
	public final static class KEY {
		public static final int KEYCODE_W = 87;
		public static final int KEYCODE_A = 65;
		public static final int KEYCODE_S = 83;
		public static final int KEYCODE_SPACE = 32;
		public static final int KEYCODE_UP = 38;
		public static final int KEYCODE_DOWN = 40;
		public static final int KEYCODE_LEFT = 37;
		public static final int KEYCODE_RIGHT = 39;
	}

	/**
	 * Guards ShowKeys and HideKeys, so the keys are added or removed only once.
	 */
	public boolean isEnable = false;
	/**
	 * Runs the key dispatches one at a time, so a release never reaches the game before its press.
	 */
	private static final ExecutorService dispatcher = Executors.newSingleThreadExecutor();
	/**
	 * Holds exactly the keys now on screen, in the order ShowKeys added them. onTouchEvent tests
	 * them in this order and stops at the first hit.
	 */
	public List<KeyView> mKeyList = new ArrayList<KeyView>();

	protected ChartboostContext _ctx;
	private FrameLayout mLayout;
	private KeyView mV1, mV2, mV3, mV4, mV5, mV6;
	private int screen_h;

	/**
	 * One on-screen button: a FrameLayout whose background is the key's drawable. point_Id is the
	 * pointer index holding it, or -1 when the key is free.
	 */
	public class KeyView extends FrameLayout {
		/**
		 * Chooses press or release for the next updateView call.
		 */
		private boolean isClick = false;
		public int mKeyCode = -1;
		public int mKeyIcon = -1;
		public int point_Id = -1;
		public float touchpart_x;
		public float touchpart_y;

		public KeyView(Context act, int key_code, int key_icon) {
			super(act);
			mKeyCode = key_code;
			mKeyIcon = key_icon;
			setBackgroundResource(mKeyIcon);
		}

		public void setClick(boolean isClick) {
			this.isClick = isClick;
		}

		/**
		 * A press grows the key by 4 px and sends KeyDownEvent. A release shrinks it by 4 px and
		 * sends KeyUpEvent. Presses and releases must stay paired or the size drifts. The
		 * dispatches run in order on one background thread.
		 */
		public void updateView() {
			int Inflate_pixels = 4;
			// Converted once so the background task sends a fixed string, for example 65 becomes
			// "65".
			final String strkeyCode = String.valueOf(mKeyCode);
			if (isClick) {
				// The cast holds because ShowKeys adds every key with FrameLayout params from the
				// helpers below.
				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
				layoutParams.width += Inflate_pixels;
				layoutParams.height += Inflate_pixels;
				setLayoutParams(layoutParams);
				if (_ctx != null) {
					dispatcher.execute(new Runnable() {
						public void run() {
							_ctx.dispatchStatusEventAsync("KeyDownEvent", strkeyCode);
							Log.i("key event ", "mKeyCode: KEYDOWN " + mKeyCode);

						}
					});
				} else {
					Log.i("key event ", "Get the FREContext Error");
				}
				// Reset after a press, so an updateView call without setClick counts as a release.
				isClick = false;
			} else {
				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
				layoutParams.width -= Inflate_pixels;
				layoutParams.height -= Inflate_pixels;
				setLayoutParams(layoutParams);
				if (_ctx != null) 
					dispatcher.execute(new Runnable() {
						public void run() {
							_ctx.dispatchStatusEventAsync("KeyUpEvent", strkeyCode);
						}
					});
			}
		}
	}

	/**
	 * The six keys are created once here and reused on every ShowKeys and HideKeys cycle.
	 */
	public AIRResView(ChartboostContext ctx, FrameLayout layout) {

		_ctx = ctx;
		mLayout = layout;
		// getIdentifier looks up each drawable by name in the app package. It returns 0 for an
		// unknown name, and setBackgroundResource(0) leaves the key with no background.
		mV1 = new KeyView(_ctx.getActivity().getApplicationContext(), KEY.KEYCODE_W, _ctx.getActivity().getApplicationContext().getResources().getIdentifier("attack_2", "drawable", _ctx.getActivity().getApplicationContext().getPackageName()));
		mV2 = new KeyView(_ctx.getActivity().getApplicationContext(), KEY.KEYCODE_A, _ctx.getActivity().getApplicationContext().getResources().getIdentifier("attack_3", "drawable", _ctx.getActivity().getApplicationContext().getPackageName()));
		mV5 = new KeyView(_ctx.getActivity().getApplicationContext(), KEY.KEYCODE_S, _ctx.getActivity().getApplicationContext().getResources().getIdentifier("attack_1", "drawable", _ctx.getActivity().getApplicationContext().getPackageName()));
		mV3 = new KeyView(_ctx.getActivity().getApplicationContext(), KEY.KEYCODE_LEFT, _ctx.getActivity().getApplicationContext().getResources().getIdentifier("left", "drawable", _ctx.getActivity().getApplicationContext().getPackageName()));
		mV4 = new KeyView(_ctx.getActivity().getApplicationContext(), KEY.KEYCODE_RIGHT, _ctx.getActivity().getApplicationContext().getResources().getIdentifier("right", "drawable", _ctx.getActivity().getApplicationContext().getPackageName()));
		// This key sends 68, which has no constant in KEY.
		mV6 = new KeyView(_ctx.getActivity().getApplicationContext(), 68, _ctx.getActivity().getApplicationContext().getResources().getIdentifier("attack_4", "drawable", _ctx.getActivity().getApplicationContext().getPackageName()));
		
		
		// Read only in the constructor, so later display changes do not resize the keys.
		WindowManager wManager = (WindowManager) _ctx.getActivity().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wManager.getDefaultDisplay().getMetrics(dm);

		// Key sizes scale with the display height.
		screen_h = dm.heightPixels;
	}

	// create all the key view
	public void ShowKeys() {
		if (!isEnable) {
			// Cleared first so the list matches exactly the views added below.
			mKeyList.clear();

			// Example: with screen_h 720, key_w is 120 and key_gap is 28 (720/25 truncated). Each
			// step is then 148 px, so the second row or column sits 10 + 148 = 158 px from the
			// edge.
			int key_w = screen_h / 6;
			int key_gap = screen_h / 25;

			// The left cluster forms a 2x2 grid: mV3 at (10,10), mV4 at (158,10), mV2 at (10,158)
			// and mV6 at (158,158) in the 720 example. On the right, mV1 is stacked above mV5.
			mLayout.addView(mV2, this.LeftBottomParams(key_w, key_w, 10, 10 + (key_w + key_gap) * 1));
			mKeyList.add(mV2);

			mLayout.addView(mV5, this.RightBottomParams(key_w, key_w, 10, 10));
			mKeyList.add(mV5);

			mLayout.addView(mV1, this.RightBottomParams(key_w, key_w, 10, 10 + (key_w + key_gap) * 1));
			mKeyList.add(mV1);

			mLayout.addView(mV4, this.LeftBottomParams(key_w, key_w, 10 + (key_w + key_gap) * 1, 10));
			mKeyList.add(mV4);

			mLayout.addView(mV3, this.LeftBottomParams(key_w, key_w, 10, 10));
			mKeyList.add(mV3);

			mLayout.addView(mV6, this.LeftBottomParams(key_w, key_w, 10 + (key_w + key_gap) * 1, 10 + (key_w + key_gap) * 1));
			mKeyList.add(mV6);

			isEnable = true;

		}
	}
	// this function is to hide the keyboard view
	public void HideKeys() {

		if (isEnable) {
			// Cleared before removal, so ShowKeys can add the keys again later.
			isEnable = false;
			KeyView mV;
			for (int j = 0; j < mKeyList.size(); j++) {
				mV = mKeyList.get(j);
				mLayout.removeView(mV);
			}
			mKeyList.clear();
		}

	}
	
	/**
	 * Horizontal placement comes from CENTER gravity alone, so coordinateX has no effect.
	 */
	public static FrameLayout.LayoutParams CenterBottomParams(int w, int h, int coordinateX, int coordinateY) {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
		params.bottomMargin = coordinateY;
		params.gravity = Gravity.CENTER | Gravity.BOTTOM;
		return params;
	}

	/**
	 * coordinateX and coordinateY are margins in pixels from the left and bottom edges, not
	 * absolute positions.
	 */
	public static FrameLayout.LayoutParams LeftBottomParams(int w, int h, int coordinateX, int coordinateY) {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
		params.leftMargin = coordinateX;
		params.bottomMargin = coordinateY;
		params.gravity = Gravity.LEFT | Gravity.BOTTOM;
		return params;
	}

	/**
	 * Here coordinateX is measured in from the right edge instead.
	 */
	public static FrameLayout.LayoutParams RightBottomParams(int w, int h, int coordinateX, int coordinateY) {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
		params.rightMargin = coordinateX;
		params.bottomMargin = coordinateY;
		params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
		return params;
	}

	/**
	 * Touch coordinates are relative to the overlay layout, which is the keys' parent, so they
	 * compare directly with each key's getLeft, getRight, getTop and getBottom. Returns true only
	 * when a key handled the event.
	 */
	public boolean onTouchEvent(MotionEvent event) {

		int point_count = event.getPointerCount();
		int action = event.getAction();
		// Shifting off the low byte gives the pointer index packed into the action. For example
		// 0x0105 (second finger down) gives 1, while plain DOWN, UP and MOVE give 0.
		int point_id = action >> MotionEvent.ACTION_POINTER_ID_SHIFT;

		// Keeps getX and getY below within the pointers this event actually carries.
		if (point_id >= point_count)
			return false;
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			int point_x = (int) event.getX(point_id);
			int point_y = (int) event.getY(point_id);
			for (int j = 0; j < mKeyList.size(); j++) {
				KeyView mV = mKeyList.get(j);
				// The bounds use strict comparisons, so a touch exactly on a key's edge misses it.
				// Only the first key hit is pressed.
				if (point_x > mV.getLeft() && point_x < mV.getRight() && point_y > mV.getTop() && point_y < mV.getBottom()) {
					mV.setClick(true);
					mV.touchpart_x = point_x;
					mV.touchpart_y = point_y;
					mV.point_Id = point_id;
					mV.updateView();
					return true;

				}
			}
			break;

		case MotionEvent.ACTION_UP:
			// The last finger lifting releases only the first key in list order that is still
			// held, whatever pointer held it.
			for (int j = 0; j < mKeyList.size(); j++) {
				KeyView mV = mKeyList.get(j);
				if (mV.point_Id != -1) {

					mV.setClick(false);
					mV.updateView();
					mV.point_Id = -1;
					return true;
				}
			}
			break;
		// Another finger going down is hit-tested the same way as ACTION_DOWN, using the index
		// taken from the action.
		case MotionEvent.ACTION_POINTER_DOWN:
			int point_down_x = (int) event.getX(point_id);
			int point_down_y = (int) event.getY(point_id);
			for (int j = 0; j < mKeyList.size(); j++) {
				KeyView mV = mKeyList.get(j);
				if (point_down_x > mV.getLeft() && point_down_x < mV.getRight() && point_down_y > mV.getTop() && point_down_y < mV.getBottom()) {
					mV.setClick(true);
					mV.touchpart_x = point_down_x;
					mV.touchpart_y = point_down_y;
					mV.point_Id = point_id;
					mV.updateView();
					return true;

				}
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			for (int j = 0; j < mKeyList.size(); j++) {
				KeyView mV = mKeyList.get(j);
				// Releases the key whose stored index matches the finger that lifted.
				if (mV.point_Id == point_id) {
					mV.setClick(false);
					mV.updateView();
					mV.point_Id = -1;
					return true;
				}
			}
			break;
		// Only reports whether pointer 0 is over a key. It never presses or releases anything, so
		// sliding onto or off a key sends no event.
		case MotionEvent.ACTION_MOVE:
			int point_move_x = (int) event.getX(point_id);
			int point_move_y = (int) event.getY(point_id);
			KeyView mV;
			for (int j = 0; j < mKeyList.size(); j++) {
				mV = mKeyList.get(j);
				if (point_move_x > mV.getLeft() && point_move_x < mV.getRight() && point_move_y > mV.getTop() && point_move_y < mV.getBottom()) {
					return true;

				}
			}
			break;
		default:
			break;
		}
		return false;
	}
}
