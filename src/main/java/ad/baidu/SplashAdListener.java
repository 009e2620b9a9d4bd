/*
 * Receives the splash-ad lifecycle callbacks from the Baidu SDK for one ad slot. Each callback
 * writes a debug log line and reports an event code to AdSlot2, tagged with slotId. Some callbacks
 * also change the shared host: presenting shows its overlay layout, while dismissal, failure and
 * closing the landing page detach its container.
 */
package ad.baidu;

import ad.manager.AdSlot2;
import ad.manager.AdSlot2.AdErrorCode;
import ad.util.log.AppLog;
import ad.util.text.Decoder;

import android.view.View;

import com.app.startup.BaiduAdapter;
import com.app.strings.StringDecoder;
import com.baidu.mobads.sdk.api.SplashInteractionListener;

public class SplashAdListener implements SplashInteractionListener {
    /**
     * The holder whose overlay layout is made visible on presentation and whose container is
     * detached when the splash ends.
     */
    public final AdContainerHolder host;
    /**
     * Passed with every AdSlot2 report so each event is attributed to this slot.
     */
    public final String slotId;

    public SplashAdListener(AdContainerHolder host, String slotId) {
        this.host = host;
        this.slotId = slotId;
    }

    @Override
    public void onADLoaded() {
        AppLog.debug(BaiduAdapter.TAG, Decoder.decode(new byte[]{}, 16));
        AdSlot2.reportEvent(Decoder.decode(new byte[]{}, 193), AdErrorCode.LOADED, slotId);
    }

    @Override
    public void onAdPresent() {
        AppLog.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 159));
        AdSlot2.reportEvent(Decoder.decode(new byte[]{}, 109), AdErrorCode.PRESENTED, slotId);
        // The overlay is revealed only after the SDK reports that the ad is presented, not when it
        // has merely loaded.
        host.overlayLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClick() {
        AppLog.debug(BaiduAdapter.TAG, Decoder.decode(new byte[]{}, 203));
        AdSlot2.reportEvent(Decoder.decode(new byte[]{}, 241), AdErrorCode.CLICKED, slotId);
    }

    @Override
    public void onAdDismissed() {
        AppLog.debug(BaiduAdapter.TAG, Decoder.decode(new byte[]{}, 230));
        AdSlot2.reportEvent(StringDecoder.decode(new byte[]{}, 167), AdErrorCode.DISMISSED, slotId);
        // Dismissal ends the splash, so the container is detached from the host.
        host.detachContainer();
    }

    @Override
    public void onAdFailed(String errorCode) {
        AppLog.debug(BaiduAdapter.TAG, Decoder.decode(new byte[]{}, 231) + errorCode);
        AdSlot2.reportEvent(Decoder.decode(new byte[]{}, 145), AdErrorCode.FAILED, slotId);
        // Failure tears down the container the same way dismissal does; the SDK error code appears
        // only in the log, not in the report.
        host.detachContainer();
    }

    @Override
    public void onAdSkip() {
        AppLog.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 19));
        // Unlike onAdDismissed, a skip reports DISMISSED without detaching the container.
        AdSlot2.reportEvent(Decoder.decode(new byte[]{}, 120), AdErrorCode.DISMISSED, slotId);
    }

    @Override
    public void onAdCacheSuccess() {

    }

    @Override
    public void onAdCacheFailed() {

    }

    @Override
    public void onAdExposed() {
        AppLog.debug(BaiduAdapter.TAG, Decoder.decode(new byte[]{}, 101));
        // Exposure reports the same PRESENTED code as onAdPresent, so one display can produce two
        // PRESENTED reports for the slot.
        AdSlot2.reportEvent(Decoder.decode(new byte[]{}, 122), AdErrorCode.PRESENTED, slotId);
    }

    @Override
    public void onLpClosed() {
        AppLog.debug(BaiduAdapter.TAG, Decoder.decode(new byte[]{}, 244));
        AdSlot2.reportEvent(Decoder.decode(new byte[]{}, 181), AdErrorCode.DISMISSED, slotId);
        // Closing the landing page also ends the splash and detaches the container.
        host.detachContainer();
    }
}
