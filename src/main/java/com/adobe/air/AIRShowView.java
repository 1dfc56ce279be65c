/*
 * Native function that shows the on-screen keys through the context's AIRResView. Once the keys
 * are showing, further calls add nothing.
 */
package com.adobe.air;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import so.cuo.platform.chartboost.ChartboostContext;

public class AIRShowView implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		ChartboostContext _ctx = (ChartboostContext)context;
		if(_ctx != null){
			_ctx._mV.ShowKeys();
		}
		return null;
	}

}
