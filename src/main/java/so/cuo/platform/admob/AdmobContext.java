/*
 * Runs an interstitial waterfall. Each Admob_Interstitial call loads a fresh AdMob request into
 * one shared static ad and shows it once it loads. If the load fails, a StartApp ad is shown
 * instead. The constructor creates and preloads the context's StartAppAd before the first AdMob
 * request, so StartappAds has an ad ready. While the context's bExit flag is set, a failed load or
 * a closed ad opens the exit dialog instead.
 */
package so.cuo.platform.admob;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

import so.cuo.platform.chartboost.ChartboostContext;

public class AdmobContext {
	
	
	
	 protected ChartboostContext _ctx;
	
	 public static  InterstitialAd inte = null;
	 
	 
	 public AdmobContext(ChartboostContext ctx) {	
	    	_ctx = ctx;
	    	_ctx.startAppAd = new StartAppAd(this._ctx.getActivity());
	    	_ctx.startAppAd.loadAd();
	    	Admob_Interstitial();
	    }
	    
	    
	    public static String interstitialUnitId = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
	    
	    
	 
	    
	    
	    public void  Admob_Interstitial() {
	    	// The ad object is created once and reused; later calls only issue a new request.
	    	if (inte == null) {
				inte = new InterstitialAd(this._ctx.getActivity());
				inte.setAdUnitId(interstitialUnitId);
			}	    	
	    	if (inte != null) {
				AdRequest adRequest = new AdRequest.Builder().build();
				inte.loadAd(adRequest);
				// Each call installs a new listener, replacing the previous one on the shared ad.
				AdListener  admob_Listener = new AdListener() {
					public void onAdLoaded() {
						if (inte.isLoaded()) {
							inte.show();
						} else {
							StartappAds();
						}
					}

					public void onAdFailedToLoad(int error) {
                      	if (_ctx.bExit) {
                      		_ctx.bExit = false;
							_ctx.quitDialog.ExitDialog();
						} else {
							StartappAds();
						}
					}
					@Override
					public void onAdClosed() {
                      	if (_ctx.bExit) {
                      		_ctx.bExit = false;
							_ctx.quitDialog.ExitDialog();
						}
					}
				};
				inte.setAdListener(admob_Listener);
			}

	    }
	    
        public void StartappAds() {
			_ctx.startAppAd.showAd();
			// Showing uses up the cached StartApp ad, so the next one is loaded straight away.
			_ctx.startAppAd.loadAd();
		}
    
    
    
}
