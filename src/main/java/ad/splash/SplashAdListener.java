/*
 * Handles a splash ad's load and render callbacks for one view holder, reporting each stage as an
 * event under the holder's slot id. A load failure or a render failure removes the holder's ad
 * view. A render success puts the splash view into the holder's container, provided the holder
 * still has an ad view. It then registers a listener that records show, click and close, where
 * close also removes the ad view.
 */
package ad.splash;

import android.view.View;

import com.strings.codec.decoder.StringDecoder;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.meldeto.headline.HeadlineAdapter;

import ad.manager.AdSlot2;
import ad.text.format.TextHelper;
import ad.util.log.AppLog;

public class SplashAdListener implements TTAdNative.CSJSplashAdListener {
    public final AdViewHolder slot;

    public SplashAdListener(AdViewHolder slot) {
        this.slot = slot;
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
        // Load success only logs; the splash view is attached later, once rendering succeeds.
        AppLog.debug(HeadlineAdapter.TAG, TextHelper.decode(new byte[]{}, 118));
    }

    @Override
    public void onSplashLoadFail(CSJAdError csjAdError) {
        AppLog.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 75) + csjAdError.getCode() + StringDecoder.decode(new byte[]{}, 46) + csjAdError.getMsg());
        AdSlot2.reportEvent(StringDecoder.decode(new byte[]{}, 201), AdSlot2.AdEvent.LOAD_FAIL, slot.slotId);
        slot.removeAdView();

    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
        AppLog.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 193) + csjSplashAd.getInteractionType());
        AdSlot2.reportEvent(StringDecoder.decode(new byte[]{}, 70), AdSlot2.AdEvent.RENDER_SUCCESS, slot.slotId);
        // With no ad view on the holder the rendered splash is not attached, although its
        // render-success event was already reported.
        if (slot.adView == null) {
            AppLog.debug(HeadlineAdapter.TAG, TextHelper.decode(new byte[]{}, 166) + false + (slot.adView == null));
            return;
        }
        View splashView = csjSplashAd.getSplashView();
        // Clearing the container first leaves the splash view as its only child.
        slot.container.removeAllViews();
        slot.container.addView(splashView);
        // The interaction listener is set only on this path, so a holder without an ad view gets
        // no show, click or close handling.
        csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                AppLog.debug(HeadlineAdapter.TAG, TextHelper.decode(new byte[]{}, 24));
                // This flag records that the splash actually appeared, which the render event
                // alone does not tell.
                slot.shown = true;
                AdSlot2.reportEvent(TextHelper.decode(new byte[]{}, 114), AdSlot2.AdEvent.SHOW, slot.slotId);
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                AppLog.debug(HeadlineAdapter.TAG, TextHelper.decode(new byte[]{}, 190));
                AdSlot2.reportEvent(TextHelper.decode(new byte[]{}, 96), AdSlot2.AdEvent.CLICK, slot.slotId);
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                AppLog.debug(HeadlineAdapter.TAG, TextHelper.decode(new byte[]{}, 27));
                // Closing, whatever close type arrives in i, tears the ad view down just as a
                // failure does.
                slot.removeAdView();
            }
        });
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
        AppLog.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 19) + csjAdError.getMsg() + TextHelper.decode(new byte[]{}, 82) + csjAdError.getCode());
        // A render failure is reported with the same load-failure event as a failed load, so both
        // failure paths look alike in reporting.
        AdSlot2.reportEvent(TextHelper.decode(new byte[]{}, 126), AdSlot2.AdEvent.LOAD_FAIL, slot.slotId);
        slot.removeAdView();


    }
}
