/*
 * Native-extension context that owns the ad helpers and exposes them to ActionScript. getFunctions
 * binds each script-side name to an FREFunction. The public fields let those functions and the ad
 * classes share the exit dialog, the helpers, banner placement and the bExit flag. The helper
 * fields start null, so they must be assigned before any function or teardown that uses them runs.
 */
package so.cuo.platform.chartboost;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.adobe.air.AIRGameFinish;
import com.adobe.air.AIRGamePosition;
import com.adobe.air.AIRHideView;
import com.adobe.air.AIRInitGame;
import com.adobe.air.AIRQuitDialog;
import com.adobe.air.AIRResView;
import com.adobe.air.AIRShowView;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.chartboost.sdk.Chartboost;
import com.startapp.android.publish.StartAppAd;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import so.cuo.platform.admob.AdmobContext;
import so.cuo.platform.admob.BannerAdListener;
import so.cuo.platform.admob.InterstitialAdListener;

public class ChartboostContext extends FREContext {

    public AIRQuitDialog quitDialog = null;
    // 缓存广告（Chartboost）
    public CacheChartboost cacheChartboost = null;
    // StartappAd广告
    public StartAppAd startAppAd = null;
    // BannerAdListener广告
    public BannerAdListener banner = null;
    // Admob广告
    public AdmobContext admob = null;

    public AIRResView _mV = null;
    public FrameLayout _mF = null;
    /**
     * Default banner placement is top and horizontally centred; BannerAdListener reads it as
     * layout gravity when it attaches the banner.
     */
    public int bannerGravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    /**
     * Set before showing an ad on back press; the first callback that sees it clears it and opens
     * quitDialog.ExitDialog(), so the dialog opens once.
     */
    public boolean bExit = false;

    @Override
    public void dispose() {


        // The banner is removed first; Chartboost is then paused, stopped and destroyed, reversing
        // the start sequence in CacheChartboost.
        banner.RemoveView();
        // 友盟统计
        MobclickAgent.onPause(getActivity());
        // Chartboost
        Chartboost.onPause(getActivity());
        Chartboost.onStop(getActivity());
        Chartboost.onDestroy(getActivity());
        // startappad
        startAppAd.onPause();
        MobclickAgent.onKillProcess(getActivity());
    }

    @Override
    public void dispatchStatusEventAsync(String code, String level) throws IllegalArgumentException,
            IllegalStateException {

        super.dispatchStatusEventAsync(code, level);
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        Map<String, FREFunction> hashMap = new HashMap<String, FREFunction>();
        // Keys are the names ActionScript passes when calling into the extension, so they must
        // match the script side exactly.
        hashMap.put("Showinterstitial", new InterstitialAdListener());
        hashMap.put("Showhalfinterst", new ShowInterstitial());
        hashMap.put("SetPosition", new AIRGamePosition());
        hashMap.put("Game_More", new ShowMoreApp());
        hashMap.put("Key_Show", new AIRShowView());
        hashMap.put("Key_Hide", new AIRHideView());
        hashMap.put("Initads", new AIRInitGame());
        hashMap.put("Exitads", new AIRGameFinish());

        return hashMap;
    }

}
