/*
 * Handles the outcome of a native express ad request for one AdSlot2: failure is logged and
 * reported on the slot, while success marks it loaded, records tracking data and, given a host
 * activity and an unpaused manager, wires the interaction and dislike listeners and renders the
 * ad.
 */
package ad.splash;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.guard.strings.codec.TextCipher;
import com.meldeto.headline.HeadlineAdapter;

import ad.manager.AdManager2;
import ad.manager.AdSlot2;
import ad.manager.BridgeHost;
import net.jalvovia.client.request.LogHub;
import ad.util.format.builder.StringAppender;
import ad.util.text.codec.strings.StringDecoder;

import java.util.List;

public class NativeExpressAdListener implements TTAdNative.NativeExpressAdListener {
    public final AdSlot2 adSlot;
    public final ExpressAdCache adManager;
    public final BridgeHost activityHolder;

    public NativeExpressAdListener(ExpressAdCache adManager, AdSlot2 adSlot, BridgeHost activityHolder) {
        this.adManager = adManager;
        this.adSlot = adSlot;
        this.activityHolder = activityHolder;
    }

    @Override
    public void onError(int code, String message) {
        StringBuilder builder = new StringBuilder();
        StringAppender.appendInt(new byte[]{}, 40, builder, code);
        LogHub.debug(HeadlineAdapter.TAG, builder.append(StringDecoder.decode(new byte[]{}, 112)).append(message).toString());
        adSlot.reportError(String.valueOf(code), message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        adSlot.markLoaded();
        // Only the first ad is used, so the list must hold at least one element.
        TTNativeExpressAd ttNativeExpressAd = list.get(0);

        // The extra value is copied only when the ad, its extra map and the value are present and
        // non-empty.
        if (ttNativeExpressAd != null && ttNativeExpressAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ttNativeExpressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 20)))) {
            adSlot.putExtra(StringDecoder.decode(new byte[]{}, 67), (String) ttNativeExpressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 73)));
        }
        // The tracking event carries the media-extra value if the slot has one, otherwise the ad
        // code as text.
        if (adSlot.hasMediaExtra()) {
            Inspent.tjEvent(adSlot, String.valueOf(ttNativeExpressAd.getMediaExtraInfo().get(TextCipher.decode(new byte[]{}, 209))));
        } else {
            Inspent.tjEvent(adSlot, adSlot.getAdCode() + "");
        }
        if (activityHolder != null && activityHolder.getActivity() != null) {
            LogHub.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 236));
            // While the manager is paused the loaded ad is not shown; the slot gets an error
            // instead.
            if (AdManager2.getInstance().isPaused()) {
                adSlot.reportError("", TextCipher.decode(new byte[]{}, 28));
                LogHub.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 66));
                return;
            }
            // A slot in STATE_NONE gets no listeners, no render and no error report.
            if (adSlot.getState() != AdSlot2.STATE_NONE) {
                final ExpressAdCache manager = this.adManager;
                final AdSlot2 slot = this.adSlot;
                final BridgeHost holder = this.activityHolder;
                // Listeners are set before render() so render and interaction callbacks reach
                // them.
                ttNativeExpressAd.setExpressInteractionListener(new ExpressAdListener(manager,slot,holder));
                ttNativeExpressAd.setDislikeCallback(holder.getActivity(), new AdDislikeCallback(manager,slot));
                ttNativeExpressAd.render();
            }
        } else {
            LogHub.debug(HeadlineAdapter.TAG, TextCipher.decode(new byte[]{}, 164));
            adSlot.reportError("", TextCipher.decode(new byte[]{}, 236));
        }
    }
}
