/*
 * Native setup function that builds the helpers the other native functions read from the shared
 * ChartboostContext: a FrameLayout for the key overlay, the quit dialog, the banner listener, the
 * Chartboost cache and the AdMob context. It also creates the key overlay. It has to run before
 * AIRShowView, AIRHideView, AIRGamePosition or AIRGameFinish, because those use the fields set
 * here.
 */
package com.adobe.air;

import android.widget.FrameLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.startapp.android.publish.StartAppSDK;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import so.cuo.platform.admob.AdmobContext;
import so.cuo.platform.admob.BannerAdListener;
import so.cuo.platform.chartboost.CacheChartboost;
import so.cuo.platform.chartboost.ChartboostContext;

public class AIRInitGame implements FREFunction {
	protected ChartboostContext _ctx;
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		_ctx = (ChartboostContext) context;
		AnalyticsConfig.setAppkey("YOUR_UMENG_APP_KEY");
		StartAppSDK.init(_ctx.getActivity(), "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID"); 
		// _mF must exist before AIRKeyEvent is built, because that constructor wraps this layout
		// in AIRResView and adds it to the activity.
		_ctx._mF = new FrameLayout(_ctx.getActivity());
		_ctx.quitDialog = new AIRQuitDialog(_ctx);
		_ctx.banner= new BannerAdListener(_ctx);
		_ctx.cacheChartboost= new CacheChartboost(_ctx);
		_ctx.admob =  new AdmobContext(_ctx);
		new AIRKeyEvent(_ctx);
		MobclickAgent.onResume(_ctx.getActivity());
		_ctx.startAppAd.onResume();
		return null;
	}
}
