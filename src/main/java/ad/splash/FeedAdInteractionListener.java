/*
 * Handles clicks and impressions for one registered feed ad. Both click callbacks tag the first
 * registered view and report a click through the native ad's register-view listener, using
 * separate event strings for bidding and non-bidding ads, then call finishReport. The show
 * callback may set a video flag, records the impression and sends a show event. When the global
 * config accessor allows the feature, it also binds the first view to the request and marks the
 * slot shown. The views list is the one passed to registerAd.
 */
package ad.splash;

import android.view.View;

import com.common.text.codec.StringDecoder;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.meldeto.headline.HeadlineAdapter;

import ad.manager.AdSlot2;
import ad.text.codec.TextCodec;
import ad.util.log.AppLog;
import app.net.core.ServiceLocator;
import app.sdk.plugin.callback.ConfigAccessor;

import java.util.List;

/**
 * 广告交互监听
 *
 */
public class FeedAdInteractionListener implements TTNativeAd.AdInteractionListener {

    public final AdRegisterListener register;
    /**
     * Raw List, so each element is cast to View where it is used.
     */
    public final List views;

    public FeedAdInteractionListener(AdRegisterListener register, List list) {
        this.register = register;
        this.views = list;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ttNativeAd) {
        AppLog.debug(HeadlineAdapter.TAG, TextCodec.decode(new byte[]{}, 200) + register.listener.slot.getSlotName() + TextCodec.decode(new byte[]{}, 213));
        // Checking size first keeps get(0) from throwing on an empty list.
        if (views.size() != 0 && views.get(0) != null) {
            ((View) views.get(0)).setTag(StringDecoder.decode(new byte[]{}, 141));
        }
        if (register.nativeAd.getRegisterViewListener() != null) {
            if (register.nativeAd.getRegisterViewListener().isBiddingAd()) {
                register.nativeAd.getRegisterViewListener().reportEvent(TextCodec.decode(new byte[]{}, 250),
                        TextCodec.decode(new byte[]{}, 204));
                AppLog.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 252));
            } else {
                register.nativeAd.getRegisterViewListener().reportEvent(TextCodec.decode(new byte[]{}, 255),
                        StringDecoder.decode(new byte[]{}, 24));
                AppLog.debug(HeadlineAdapter.TAG, TextCodec.decode(new byte[]{}, 5));
            }
            // finishReport runs after either event branch, but never when no register-view
            // listener is set.
            register.nativeAd.getRegisterViewListener().finishReport();
        } else {
            AppLog.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 171));
        }
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
        // Creative clicks follow the same steps as plain clicks, with their own tag value, event
        // strings and log lines.
        AppLog.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 152) + register.listener.slot.getSlotName() + StringDecoder.decode(new byte[]{}, 143));
        if (views.size() != 0 && views.get(0) != null) {
            ((View) views.get(0)).setTag(StringDecoder.decode(new byte[]{}, 89));
        }
        if (register.nativeAd.getRegisterViewListener() != null) {
            if (register.nativeAd.getRegisterViewListener().isBiddingAd()) {
                register.nativeAd.getRegisterViewListener().reportEvent(StringDecoder.decode(new byte[]{}, 57),
                        TextCodec.decode(new byte[]{}, 32));
                AppLog.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 54));
            } else {
                register.nativeAd.getRegisterViewListener().reportEvent(StringDecoder.decode(new byte[]{}, 136),
                        TextCodec.decode(new byte[]{}, 129));
                AppLog.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 210));
            }
            register.nativeAd.getRegisterViewListener().finishReport();
        } else {
            AppLog.debug(HeadlineAdapter.TAG, TextCodec.decode(new byte[]{}, 176));
        }
    }

    @Override
    public void onAdShow(TTNativeAd ttNativeAd) {
        AppLog.debug(HeadlineAdapter.TAG, TextCodec.decode(new byte[]{}, 59) + register.listener.slot.getSlotName() + StringDecoder.decode(new byte[]{}, 95));
        // The video flag needs a non-null slot type and a slot name whose lowercase form contains
        // the marker, so the match ignores case.
        if (register.listener.slot.getType() != null) {
            if (register.listener.slot.getSlotName().toLowerCase().contains(TextCodec.decode(new byte[]{}, 206))) {
                register.listener.slot.applyVideoFlag();
            }
        }
        // The impression is recorded and the show event sent on every show, whatever the accessor
        // decides below.
        register.listener.slot.recordImpression();
        Inspent.tjShowEvent(register.listener.slot);
        if (views != null && views.size() > 0) {
            AppLog.debug(HeadlineAdapter.TAG, views.get(0) + StringDecoder.decode(new byte[]{}, 209) + (ServiceLocator.configAccessor != null));
        }
        // The accessor is read once into a local, but the bind call below reads
        // ServiceLocator.configAccessor again.
        ConfigAccessor accessor = ServiceLocator.configAccessor;
        AdSlot2 slot = register.listener.slot;
        if (accessor != null) {
            if (accessor.isFeatureAllowed(slot.getSlotKey(), register.listener.slot.getSlotName(), false, false, false
            )) {
                AppLog.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 140));
                // Binding needs at least one view, yet the shown flag is still set when the list
                // is empty.
                if (views.size() > 0) {
                    ServiceLocator.configAccessor.bindView((View) views.get(0), register.listener.slot.getRequestId(),
                            register.listener.slot.getSlotKey(), register.listener.slot.getSlotName());
                }
                // If the feature is not allowed, the shown flag is left untouched; only a missing
                // accessor sets it to false.
                register.listener.slot.setShown(true);
            }
        } else {
            slot.setShown(false);
        }
    }

}
