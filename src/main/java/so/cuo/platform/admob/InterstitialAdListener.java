package so.cuo.platform.admob;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.android.gms.ads.InterstitialAd;

import so.cuo.platform.chartboost.ChartboostContext;

public class InterstitialAdListener implements FREFunction{
		public static  InterstitialAd inte = null;
		protected ChartboostContext _ctx;
		/**
		 * Bound to "Showinterstitial"; asks _ctx.admob for an AdMob interstitial and returns
		 * no value.
		 */
		@Override
		public FREObject call(FREContext freContext, FREObject[] args) {
			_ctx = (ChartboostContext) freContext;
			_ctx.admob.Admob_Interstitial();
			return null;
		}

	

}
