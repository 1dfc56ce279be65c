/*
 * Starts the Chartboost SDK and serves Chartboost interstitials and More Apps pages with
 * fallbacks. The constructor starts the SDK and, when online, caches both ad types.
 * CB_Interstitial shows a cached interstitial; otherwise it sets the static cb_show_interstitial
 * flag and starts caching. The delegate then shows the ad when caching finishes, or falls back to
 * CB_ShowMore when it fails. Dismiss callbacks open the exit dialog while the context's bExit flag
 * is set.
 */
package so.cuo.platform.chartboost;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.chartboost.sdk.CBLocation;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

public class CacheChartboost {
	protected ChartboostContext _ctx;
	/**
	 * Marks an interstitial that was requested before it was cached; it is static, so it is shared
	 * across instances.
	 */
	public static boolean cb_show_interstitial = false;
	
	public CacheChartboost(ChartboostContext ctx) {
		_ctx = ctx;
		Chartboostads();
    }
	
    
	/**
	 * Null network info counts as offline, so caching is skipped when no network is active.
	 */
	public boolean isNetworkConnected() { 
        ConnectivityManager cm = (ConnectivityManager)this._ctx.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE); 
        NetworkInfo ni = cm.getActiveNetworkInfo(); 
        return ni != null && ni.isConnectedOrConnecting();   
    } 
    
    public void Chartboostads() {
		String appId = "YOUR_CHARTBOOST_APP_ID";
		String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
		Chartboost.startWithAppId(_ctx.getActivity(), appId, appSignature);
		Chartboost.setFramework(Chartboost.CBFramework.CBFrameworkAir);
		Chartboost.setImpressionsUseActivities(true);
		Chartboost.setLoggingLevel(CBLogging.Level.ALL);
		Chartboost.setDelegate(delegate);
		// Lifecycle calls go in create, start, resume order, which ChartboostContext.dispose
		// reverses with pause, stop, destroy.
		Chartboost.onCreate(_ctx.getActivity());
		Chartboost.onStart(_ctx.getActivity());
		Chartboost.onResume(_ctx.getActivity());

		if (isNetworkConnected()) {
			Chartboost.cacheInterstitial(CBLocation.LOCATION_DEFAULT);
			Chartboost.cacheMoreApps(CBLocation.LOCATION_DEFAULT);

		}
	}
    
    /**
     * Tries More Apps, then a Chartboost interstitial, then StartApp through _ctx.admob, which
     * must be set by then.
     */
    public void CB_ShowMore() {
    	if (Chartboost.hasMoreApps(CBLocation.LOCATION_DEFAULT)) {
			Chartboost.showMoreApps(CBLocation.LOCATION_DEFAULT);
		} else if (Chartboost.hasInterstitial(CBLocation.LOCATION_DEFAULT)) {
			Chartboost.showInterstitial(CBLocation.LOCATION_DEFAULT);
		} else {
			_ctx.admob.StartappAds();
		}
    }
    
    
    public void CB_Interstitial() {
    	if (Chartboost.hasInterstitial(CBLocation.LOCATION_DEFAULT)) {
			Chartboost.showInterstitial(CBLocation.LOCATION_DEFAULT);
		} else {
			// The pending flag makes didCacheInterstitial show the ad as soon as caching
			// completes; when offline, the flag stays set until a later cache succeeds or fails.
			cb_show_interstitial = true;
			if (isNetworkConnected()) {
				Chartboost.cacheInterstitial(CBLocation.LOCATION_DEFAULT);
			}
		}
	}
    
    
    
    private ChartboostDelegate delegate = new ChartboostDelegate() {
		@Override
		public void didCacheInterstitial(String location) {
			if (cb_show_interstitial == true) {
				cb_show_interstitial = false;
				Chartboost.showInterstitial(CBLocation.LOCATION_DEFAULT);
			}
		}
		
		@Override
		public void didDismissInterstitial(String location) {
			if (_ctx.bExit) {
				_ctx.bExit = false;
				_ctx.quitDialog.ExitDialog();
			}
		}

		@Override
		public void didDismissMoreApps(String location) {
			if (_ctx.bExit) {
				_ctx.bExit = false;
				_ctx.quitDialog.ExitDialog();
			}
		}

		@Override
		public void didFailToLoadInterstitial(String location,
				CBError.CBImpressionError impressionError) {
			// Only a requested interstitial falls back; a failed background cache does nothing
			// more.
			if (cb_show_interstitial == true) {
				cb_show_interstitial = false;
				CB_ShowMore();
			}
			super.didFailToLoadInterstitial(location, impressionError);
		}
		
		
		
		
		
	};
    
    
    
    /**
     * Returns true only when Chartboost handled the back press. Otherwise it returns false and
     * either shows an ad with bExit set, so the ad's close or failure opens the exit dialog, or
     * opens the dialog at once. The Chartboost branches run only when admob is null.
     */
    public Boolean onBackPressed() {
    	Boolean handled = false;
    	// When Chartboost consumes the back press, none of the ad or dialog branches run.
    	if (Chartboost.onBackPressed()){
    		handled = true;
        	return handled;
		} else {
			if (_ctx.admob != null) {
				_ctx.bExit = true;
				_ctx.admob.Admob_Interstitial();
			} else if (Chartboost.hasInterstitial(CBLocation.LOCATION_DEFAULT)) {
				_ctx.bExit = true;
				Chartboost.showInterstitial(CBLocation.LOCATION_DEFAULT);
			} else if (Chartboost.hasMoreApps(CBLocation.LOCATION_DEFAULT)) {
				_ctx.bExit = true;
				Chartboost.showMoreApps(CBLocation.LOCATION_DEFAULT);
			} else {
				_ctx.quitDialog.ExitDialog();
			}
		}
    	return handled;
    } 
}
