/*
 * Native function that passes a back press to the Chartboost cache held on the shared
 * ChartboostContext, then returns null to the caller.
 */
package com.adobe.air;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import so.cuo.platform.chartboost.ChartboostContext;

public class AIRGameFinish implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		ChartboostContext _ctx = (ChartboostContext) context;	
		_ctx.cacheChartboost.onBackPressed();
		return null;
	}
}
