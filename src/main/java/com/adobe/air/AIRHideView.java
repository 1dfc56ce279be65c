/*
 * Native function that removes the on-screen keys through the context's AIRResView. With a null
 * context it does nothing and returns null.
 */
package com.adobe.air;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import so.cuo.platform.chartboost.ChartboostContext;

public class AIRHideView implements FREFunction{
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		ChartboostContext _ctx = (ChartboostContext)context;
		if(_ctx != null){
			_ctx._mV.HideKeys();
		}
		return null;
	}
}
