/*
 * Turns TTAdSdk splash callbacks for one AdSlot2 request into the slot's lifecycle calls. A
 * successful load is acted on only at render time. The ad is then stored in the manager's ads map,
 * and a media extra value may be copied into the slot params. After that, bidding starts with a
 * SplashBiddingListener, or the load is reported successful directly. Load and render failures
 * both end in onLoadFail.
 */
package ad.splash;

import android.text.TextUtils;

import ad.common.text.codec.TextCodec;
import ad.manager.AdSlot2;
import ad.util.log.AppLog;
import com.util.strings.codec.StringDecoder;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.meldeto.headline.HeadlineAdapter;

public class SplashLoadListener implements TTAdNative.CSJSplashAdListener {
    public final SplashAdManager manager;
    public final AdSlot2 adSlot;

    public SplashLoadListener(SplashAdManager manager, AdSlot2 request) {
        this.manager = manager;
        this.adSlot = request;
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd ad) {

    }

    @Override
    public void onSplashLoadFail(CSJAdError error) {
        AppLog.debug(HeadlineAdapter.TAG, TextCodec.decode(new byte[]{}, 130) + error.getCode() + TextCodec.decode(new byte[]{}, 160) + error.getMsg());
        // The numeric SDK error code is passed as a string.
        adSlot.onLoadFail(String.valueOf(error.getCode()), error.getMsg());
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd splashAd) {
        AppLog.debugTraced(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 47) + adSlot.getSlotId());
        // The ad is stored before bidding starts, so SplashBiddingListener.onFail can find it by
        // slot id.
        manager.ads.put(adSlot.getSlotId(), splashAd);

        if (splashAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) splashAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 216)))) {
            adSlot.putParam(StringDecoder.decode(new byte[]{}, 175), (String) splashAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 121)));
        }
        adSlot.onLoaded();
        // For bidding slots the reported price comes from media extra info and becomes the string
        // "null" when that map is absent; other slots report adSlot.getPrice().
        Inspent.tjEvent(adSlot, adSlot.isBidding() ? (splashAd.getMediaExtraInfo() != null ? splashAd.getMediaExtraInfo().get(TextCodec.decode(new byte[]{}, 94)) : null) + "" : adSlot.getPrice() + "");

        if (adSlot.isBidding()) {
            // The callback is set before onBidPrice, so it is in place whenever the bid result is
            // delivered.
            adSlot.setBidCallback(new SplashBiddingListener(this));

            if (splashAd.getMediaExtraInfo() != null && splashAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 205)) != null)
                adSlot.onBidPrice((Integer) splashAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 164)));
            else {
                // Without a price in media extra info the slot cannot bid, so the load fails with
                // an empty error code.
                adSlot.onLoadFail("", TextCodec.decode(new byte[]{}, 109));
            }
        } else {
            // Slots that do not bid succeed at once after rendering.
            adSlot.onLoadSuccess();
            AppLog.debugTraced(HeadlineAdapter.TAG, TextCodec.decode(new byte[]{}, 242) + adSlot.getSlotId());

        }
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        // Render failures carry no SDK error code, only a fixed message.
        adSlot.onLoadFail("", StringDecoder.decode(new byte[]{}, 58));
    }
}
