/*
 * Native function that reads an integer position from the first argument and turns it into a
 * banner gravity stored on the shared ChartboostContext. It then asks the banner listener to
 * rebuild its view. setPosition has to run before BannerView so the listener sees the new gravity.
 */
package com.adobe.air;

import android.view.Gravity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

import so.cuo.platform.chartboost.ChartboostContext;

public class AIRGamePosition implements FREFunction{
	/**
	 * Set again on each call, since setPosition writes through it.
	 */
	protected ChartboostContext _ctx;
	@Override
	public FREObject call(FREContext context, FREObject[] args){
		try {
			_ctx = (ChartboostContext)context;
			setPosition(args[0].getAsInt());
			_ctx.banner.BannerView();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	private void setPosition(int adPos) {
		// top_left, top_center, top_right, bottom_left, bottom_center, otherwise bottom_right
		switch(adPos) {
			
		case 0:
			_ctx.bannerGravity = Gravity.CENTER_VERTICAL | Gravity.TOP | Gravity.LEFT;
			break;
		case 1:
			_ctx.bannerGravity = Gravity.CENTER_VERTICAL | Gravity.TOP | Gravity.CENTER;
			break;
		case 2:
			_ctx.bannerGravity = Gravity.CENTER_VERTICAL | Gravity.TOP | Gravity.RIGHT;
			break;
		case 3:
			_ctx.bannerGravity = Gravity.CENTER_VERTICAL | Gravity.BOTTOM | Gravity.LEFT;
			break;
		case 4:
			_ctx.bannerGravity = Gravity.CENTER_VERTICAL | Gravity.BOTTOM | Gravity.CENTER;
			break;
		// Any value outside 0 to 4, such as 5 or -1, lands here.
		default:
			_ctx.bannerGravity = Gravity.CENTER_VERTICAL | Gravity.BOTTOM | Gravity.RIGHT;
			break;
	 
		}		
	}
}
