/*
 * Script-callable function that picks an interstitial network at random: nextInt(3) yields 0, 1 or
 * 2, so AdMob gets about one call in three and Chartboost the other two.
 */
package so.cuo.platform.chartboost;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.Random;

public class ShowInterstitial implements FREFunction{

	@Override
	public FREObject call(FREContext freContext, FREObject[] args) {
		ChartboostContext _ctx = (ChartboostContext) freContext;
		Random r = new Random();
		int i = r.nextInt(3);
		if  (i == 0) {
			_ctx.admob.Admob_Interstitial();
		} else {
			_ctx.cacheChartboost.CB_Interstitial();
		}
		return null;
	}

}
