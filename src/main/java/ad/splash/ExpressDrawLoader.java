/*
 * Requests one express draw-feed ad from the TTAdSdk ad manager, sized to the screen width in dp
 * and the screen height, and hands the result to a NativeExpressLoadListener that reports back to
 * the given AdSlot2.
 */
package ad.splash;

import com.strings.core.decode.StringDecoder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.meldeto.headline.HeadlineAdapter;

public class ExpressDrawLoader {
    public void loadDrawAd(ad.manager.AdSlot2 adSlot2) {
        float widthDp = DisplayUtils.getScreenWidthDp(ad.manager.AdManager2.getContext().getApplication());
        float screenHeight = DisplayUtils.getScreenHeight(app.ads.manager.AdManager.getInstance4().getTopActivity());
        ad.util.log.AppLog.debug(HeadlineAdapter.TAG,
                StringDecoder.decode(new byte[]{}, 171) + widthDp + ad.text.codec.strings.StringCodec.decode(new byte[]{}, 73) + screenHeight);
        // Only one ad is requested, so the listener's use of the first list entry covers the whole
        // result, and the load is marked as a preload.
        AdSlot slot = new AdSlot.Builder().setCodeId(adSlot2.getCodeId()).setExpressViewAcceptedSize(widthDp, screenHeight).setAdCount(1).setAdLoadType(TTAdLoadType.PRELOAD).build();
        TTAdSdk.getAdManager().createAdNative(ad.manager.AdManager2.getContext().getApplication()).loadExpressDrawFeedAd(slot, new NativeExpressLoadListener(adSlot2));
    }
}
