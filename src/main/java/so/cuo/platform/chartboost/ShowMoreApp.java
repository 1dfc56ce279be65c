/*
 * Script-callable function that shows either an AdMob interstitial or the Chartboost More Apps
 * cascade: nextInt(4) yields 0 to 3, so AdMob gets about one call in four.
 */
package so.cuo.platform.chartboost;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.Random;

public class ShowMoreApp implements FREFunction{
	
	@Override
	public FREObject call(FREContext freContext, FREObject[] args) {
		ChartboostContext  _ctx =(ChartboostContext) freContext;
		Random r = new Random();
		int i = r.nextInt(4);
		if  (i == 0) {
			_ctx.admob.Admob_Interstitial();
		} else {
			_ctx.cacheChartboost.CB_ShowMore();
		}
		return null;
	}

}
