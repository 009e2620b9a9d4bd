package ad.baidu;

import android.text.TextUtils;
import android.util.SparseArray;

import com.app.startup.BaiduAdapter;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;

import org.json.JSONException;
import org.json.JSONObject;

import ad.box.impl.AdConfigLoader;
import ad.manager.AdSlot2;
import ad.util.log.AppLog;

/**
 * What the Baidu plugin's agents share: the bidding result that a Baidu ad is told (won at a price, or lost to a
 * higher one), and the drop of an ad whose request timed out or lost its bid.
 */
public class BiddingAdBase {
    public String tag = BaiduAdapter.TAG;

    /** The bidding result handed to a Baidu ad: the reason, whether it won, and the price. */
    public static String buildBiddingParams(String reason, boolean win, int ecpm) {
        JSONObject params = new JSONObject();
        try {
            params.put("reason", reason);
            params.put("win", win);
            params.put("ecpm", ecpm);
        } catch (JSONException e) {
            AppLog.debug(BaiduAdapter.TAG, "bidding params " + e);
        }
        return params.toString();
    }

    /** Drops the request's ad; a bidding ad is told it lost to a price a little above its own. */
    public void reportBiddingFail(SparseArray<?> ads, AdSlot2 slot) {
        if (slot == null) {
            return;
        }
        Object ad = ads.get(slot.getSlotId());
        ads.remove(slot.getSlotId());
        if (ad == null || !slot.isBidding()) {
            return;
        }
        if (ad instanceof SplashAd) {
            ((SplashAd) ad).biddingFail(lossParams(((SplashAd) ad).getECPMLevel()), null);
        } else if (ad instanceof ExpressInterstitialAd) {
            ((ExpressInterstitialAd) ad).biddingFail(lossParams(((ExpressInterstitialAd) ad).getECPMLevel()), null);
        } else if (ad instanceof RewardVideoAd) {
            ((RewardVideoAd) ad).biddingFail(lossParams(((RewardVideoAd) ad).getECPMLevel()), null);
        } else if (ad instanceof FullScreenVideoAd) {
            ((FullScreenVideoAd) ad).biddingFail(lossParams(((FullScreenVideoAd) ad).getECPMLevel()), null);
        } else if (ad instanceof NativeResponse) {
            ((NativeResponse) ad).biddingFail(lossParams(((NativeResponse) ad).getECPMLevel()), null);
        } else if (ad instanceof ExpressResponse) {
            ((ExpressResponse) ad).biddingFail(lossParams(((ExpressResponse) ad).getECPMLevel()), null);
        }
    }

    private static String lossParams(String ecpmLevel) {
        int ecpm = TextUtils.isEmpty(ecpmLevel) ? 0 : Integer.parseInt(ecpmLevel);
        return buildBiddingParams("", false, AdConfigLoader.jitterUp(ecpm));
    }
}
