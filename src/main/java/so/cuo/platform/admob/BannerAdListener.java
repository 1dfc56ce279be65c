/*
 * Shows an AdMob banner over the activity. BannerView discards any earlier banner, requests a new
 * one, and attaches it to the content view only once it loads. The static fields ad and v are
 * shared by all instances. v is set only after the view is attached, so RemoveView detaches only a
 * view that was actually added.
 */
package so.cuo.platform.admob;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import so.cuo.platform.chartboost.ChartboostContext;

public class BannerAdListener {
	
	protected ChartboostContext _ctx;
	public static View v = null;
	public static AdView ad = null;

	public BannerAdListener(ChartboostContext ctx) {
		_ctx = ctx;
	}
	
	public void BannerView() {
		if (ad != null) {
			RemoveView();
		}
		ad = new AdView(this._ctx.getActivity());
		ad.setAdSize(AdSize.BANNER);
		ad.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
		AdRequest adRequest = new AdRequest.Builder().build();
		ad.loadAd(adRequest);
		
		AdListener admob_listener = new AdListener() {

			@Override
			public void onAdFailedToLoad(int arg0) {

			}

			@Override
			public void onAdLoaded() {
				// v stays null until the first load attaches the view, so a later reload of the
				// same banner is not added twice.
				if (v == null) {
					// The 320x50 dp banner size is scaled by screen density, so at density 2.0 the
					// layout is 640x100 pixels.
					int diWidth = 320;
					int diHeight = 50;
					float density = _ctx.getActivity().getResources()
							.getDisplayMetrics().density;
					FrameLayout.LayoutParams imLayoutParams = new FrameLayout.LayoutParams(
							(int) (diWidth * density),
							(int) (diHeight * density));
					imLayoutParams.gravity = _ctx.bannerGravity;
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){  
						ad.setAlpha(0.7f);
					}  
					_ctx.getActivity()
							.addContentView(ad, imLayoutParams);
					ad.setVisibility(View.VISIBLE);
					v = ad;
				}
			}
		};
		
		ad.setAdListener(admob_listener);

	}
	
	/**
	 * Takes the attached banner off the layout; clearing v lets the next BannerView attach its new ad.
	 */
	public void RemoveView() {
		if (ad != null) {
			 if (v != null) ((ViewGroup) v.getParent()).removeView(v);
			 ad.destroy();
			 ad =null;
			 v = null;
		}
	}
}
