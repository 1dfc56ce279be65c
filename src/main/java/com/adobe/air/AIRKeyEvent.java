/*
 * Creates the AIRResView key controller around the context's FrameLayout and places that layout
 * over the activity. Every touch on the layout goes to AIRResView.onTouchEvent. All the work
 * happens in the constructor, so callers do not need to keep the instance.
 */
package com.adobe.air;

import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.WindowManager.LayoutParams;

import so.cuo.platform.chartboost.ChartboostContext;

/**
 * adds the on-screen key overlay to the activity
 */
public class AIRKeyEvent {
	protected ChartboostContext _ctx;

	/**
	 * create a keyboard view
	 */
	public AIRKeyEvent(ChartboostContext ctx) {
		_ctx = ctx;
		CreateKeyboardView();
	}

	/**
	 * Needs _ctx._mF already created. Each call replaces _ctx._mV, and a second call on the same
	 * layout would add a view that already has a parent.
	 */
	public void CreateKeyboardView() {
		_ctx._mV = new AIRResView(_ctx, _ctx._mF);
		_ctx._mF.setBackgroundColor(Color.TRANSPARENT);
		_ctx._mF.setFocusable(true);
		_ctx._mF.setFocusableInTouchMode(true);
		_ctx._mF.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false when no key is hit leaves the touch unconsumed by the overlay.
				return _ctx._mV.onTouchEvent(event);
			}
		});

		// MATCH_PARENT on both axes makes the overlay cover the content area, so the key margins
		// are measured from its edges.
		_ctx.getActivity().addContentView(
				_ctx._mF,
				new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
						0, 0, LayoutParams.TYPE_PHONE,
						LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.RGBA_8888));
	}
}
