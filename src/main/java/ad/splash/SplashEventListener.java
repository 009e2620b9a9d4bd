/*
 * Forwards splash ad click, close and show events from the SDK to the host SplashAdManager's
 * current splashRequest. When no request is held, click and show report an error through
 * AdSlot2.reportError, while close does nothing. On close, the request is also cleared on the
 * host.
 */
package ad.splash;

import ad.manager.AdSlot2;
import ad.util.log.AppLog;
import ad.util.log.ThreadUtils;

import com.strings.core.decode.StringDecoder;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.Inspent;
import com.meldeto.headline.HeadlineAdapter;

public class SplashEventListener implements CSJSplashAd.SplashAdListener {
    /**
     * Read on every event rather than cached, so each callback sees the host's current
     * splashRequest and pendingFinish.
     */
    public final SplashAdManager host;

    public SplashEventListener(SplashAdManager splashAdManager) {
        this.host = splashAdManager;
    }

    @Override
    public void onSplashAdClick(CSJSplashAd cSJSplashAd) {
        AppLog.debug(HeadlineAdapter.TAG, ad.text.codec.strings.StringCodec.decode(new byte[]{}, 121));
        AdSlot2 adSlot2 = this.host.splashRequest;
        if (adSlot2 != null) {
            adSlot2.notifyClicked();
        } else {
            AdSlot2.reportError(ad.text.codec.strings.StringCodec.decode(new byte[]{}, 44), AdSlot2.AdErrorCode.CLICK_FAILED, "");
        }
    }

    @Override
    public void onSplashAdClose(CSJSplashAd cSJSplashAd, int i) {
        AppLog.debug(HeadlineAdapter.TAG, ad.text.codec.strings.StringCodec.decode(new byte[]{}, 143));
        AdSlot2 adSlot2 = this.host.splashRequest;
        if (adSlot2 != null) {
            adSlot2.notifyClosed();
            // The slot is notified before clearSplash is called, while splashRequest still refers
            // to it.
            this.host.clearSplash(this.host.splashRequest);
        }
    }

    @Override
    public void onSplashAdShow(CSJSplashAd cSJSplashAd) {
        AppLog.debug(HeadlineAdapter.TAG, ad.text.codec.strings.StringCodec.decode(new byte[]{}, 110));
        // Set before the null check, so pendingFinish becomes true even when there is no request
        // to notify.
        this.host.pendingFinish = true;
        AdSlot2 adSlot2 = this.host.splashRequest;
        if (adSlot2 != null) {
            adSlot2.notifyShown();
            Inspent.tjShowEvent(this.host.splashRequest);
            ThreadUtils.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    // Reads the flag after the delay; the value is not acted on.
                    boolean unused = SplashEventListener.this.host.pendingFinish;
                }
            }, 6000L);
            return;
        }
        // Reached only when splashRequest is null, since the non-null branch returns.
        AdSlot2.reportError(StringDecoder.decode(new byte[]{}, 255), AdSlot2.AdErrorCode.SHOW_FAILED, "");
    }
}
