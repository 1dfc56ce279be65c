/*
 * Shows an exit prompt on the activity with three buttons. More opens Chartboost's extra content
 * through cacheChartboost. YES sends a GameStatus event with the value ondestroy to the game,
 * which is left to do the quitting. NO only closes the dialog.
 */
package com.adobe.air;

import android.app.AlertDialog;
import android.content.DialogInterface;

import so.cuo.platform.chartboost.ChartboostContext;

public class AIRQuitDialog {
	protected ChartboostContext _ctx;
	public AIRQuitDialog(ChartboostContext ctx) { 
		_ctx = ctx;
	}
	public void ExitDialog() {
		new AlertDialog.Builder(_ctx.getActivity())
				.setTitle("Message")
				.setMessage("Do you want to Exit?")
				.setPositiveButton("More",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								_ctx.cacheChartboost.CB_ShowMore();
							}

						}).setNeutralButton("YES",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								_ctx.dispatchStatusEventAsync("GameStatus", "ondestroy");

							}
						}).setNegativeButton("NO", null).show();
	}
}
