/*
 * Receives native ad load results, turns the first returned ad into a NativeAdData (title,
 * description, button text, logo and an icon URL), and reports load outcomes, errors, clicks,
 * shows and exposures to its AdSlot2. When the shared NativeAdCache is active, the ad is also
 * rendered into a LegacyAdView inside a bottom-anchored 50dp FrameLayout. That container is shown
 * through the BridgeHost or added to the top activity, then recorded in the cache's containers
 * under the slot id. A dislike dialog on the view's close button lets the user remove the ad
 * through the cache.
 */
package ad.splash;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.app.feed.base.AdConstants;
import com.codec.text.bytes.StringDecoder;
import com.garlaTix.O.ad.NativeAdData;
import com.meldeto.headline.HeadlineAdapter;

import ad.manager.AdManager2;
import ad.manager.AdSlot2;
import ad.manager.BridgeHost;
import app.ad.view.banner.LegacyAdView;
import app.ads.manager.AdManager;
import net.jalvovia.client.request.DisplayUtil;
import net.jalvovia.client.request.LogHub;
import ad.strings.builder.append.DecodeAppender;
import ad.strings.text.decode.DecodeSynker;

import java.util.List;

/**
 * Handles one slot's load callback; the cache, slot and host are fixed at construction and shared
 * with the anonymous listeners below.
 */
public class ActivityHolder implements TTAdNative.NativeAdListener {
    /**
     * May be null, in which case the view is attached straight to the top activity.
     */
    public final BridgeHost host;
    public final NativeAdCache cache;
    public final AdSlot2 slot;

    @Override
    public void onNativeAdLoad(List<TTNativeAd> list) {
        TTImage tTImage;
        // The slot is marked loaded before any check, so an empty result still ends the loading
        // state and is then reported as an error.
        this.slot.markLoaded();
        // Only the first ad of the list is used; an empty list or a null first entry stops here
        // without building any data.
        if (list.size() <= 0 || list.get(0) == null) {
            this.slot.reportError("", DecodeSynker.decode(new byte[]{}, 156));
            LogHub.warn(HeadlineAdapter.TAG, DecodeSynker.decode(new byte[]{}, 140));
            return;
        }
        TTNativeAd tTNativeAd = list.get(0);
        // An extra value is copied onto the slot only when the media extra map exists and holds a
        // non-empty string for the checked key.
        if (tTNativeAd != null && tTNativeAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) tTNativeAd.getMediaExtraInfo().get(DecodeSynker.decode(new byte[]{}, 211)))) {
            AdSlot2 adSlot2 = this.slot;
            String str = (String) tTNativeAd.getMediaExtraInfo().get(DecodeSynker.decode(new byte[]{}, 45));
            adSlot2.putExtra(DecodeSynker.decode(new byte[]{}, 46), str);
            LogHub.info(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 134) + (String) tTNativeAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 239)));
        }
        // The data object is bound to the application context and the slot, so later events are
        // reported against that slot.
        NativeAdData nativeAdData = new NativeAdData(AdManager2.getContext().getApplication(), this.slot);
        nativeAdData.setData(tTNativeAd);
        nativeAdData.setLogoBitmap(tTNativeAd.getAdLogo());
        nativeAdData.setTitle(tTNativeAd.getTitle());
        nativeAdData.setDesc(tTNativeAd.getDescription());
        nativeAdData.setButtonText(tTNativeAd.getButtonText());
        // Without an icon URL the first image of the ad is used instead
        if (tTNativeAd.getIcon() != null && tTNativeAd.getIcon().getImageUrl() != null) {
            tTImage = tTNativeAd.getIcon();
        } else {
            // With neither an icon URL nor a usable first image, the ad is reported as failed and
            // not shown.
            if (tTNativeAd.getImageList() == null || tTNativeAd.getImageList().size() <= 0 || tTNativeAd.getImageList().get(0) == null) {
                this.slot.reportError("", StringDecoder.decode(new byte[]{}, 176));
                LogHub.warn(HeadlineAdapter.TAG, DecodeSynker.decode(new byte[]{}, 61));
                return;
            }
            tTImage = tTNativeAd.getImageList().get(0);
        }
        nativeAdData.setIconUrl(tTImage.getImageUrl());
        // Interaction tracking is deferred: the view registers itself through this listener when
        // rendered, passing the same view list as both click and creative-click targets.
        nativeAdData.setRegisterListener(new AdConstants.RegisterListener() {
            @Override
            public void registerAd(ViewGroup group, List<View> views, FrameLayout.LayoutParams params) {
                // Both click callbacks report a click; a show reports both shown and exposed on
                // the slot.
                tTNativeAd.registerViewForInteraction(group, views, views, new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        LogHub.debug(HeadlineAdapter.TAG, DecodeSynker.decode(new byte[]{}, 72));
                        slot.notifyClicked();
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        LogHub.debug(HeadlineAdapter.TAG, DecodeSynker.decode(new byte[]{}, 37));
                        slot.notifyClicked();
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        LogHub.debug(HeadlineAdapter.TAG, DecodeSynker.decode(new byte[]{}, 36));
                        slot.notifyShown();
                        slot.notifyExposed();
                    }
                });
            }
        });
        // Only an active cache renders and attaches the ad here; otherwise the data is built but
        // nothing is displayed.
        if (this.cache.active) {
            LegacyAdView legacyAdView = new LegacyAdView(AdManager2.getContext().getApplication());
            legacyAdView.renderView(nativeAdData, false, false);
            // The dislike dialog is tied to the current top activity, so one must be in front when
            // this runs.
            TTAdDislike dislikeDialog = tTNativeAd.getDislikeDialog(AdManager.getInstance().getTopActivity());
            dislikeDialog.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int i, String str2, boolean z) {
                    // Any dislike choice destroys the ad through the cache; the choice index and
                    // text are not used.
                    cache.destroyAd(slot);
                }

                @Override
                public void onShow() {
                    slot.notifyExposed();
                }

                @Override
                public void onCancel() {
                }
            });
            // Tapping the ad view's close control opens the dislike dialog rather than closing the
            // ad directly.
            legacyAdView.setClickCloseListener(new DislikeCloseListener(dislikeDialog));
            FrameLayout frameLayout = new FrameLayout(AdManager2.getContext().getApplication());
            // Width -1 is MATCH_PARENT, and the height is 50dp converted to pixels for the current
            // screen density.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, DisplayUtil.dpToPx(AdManager2.getContext().getApplication(), 50.0f));
            // 81 is Gravity.BOTTOM (80) combined with Gravity.CENTER_HORIZONTAL (1), pinning the
            // ad to the bottom centre.
            layoutParams.gravity = 81;
            frameLayout.addView(legacyAdView, layoutParams);
            // Shown through the host when there is one, otherwise attached to the top activity
            BridgeHost bridgeHost = this.host;
            if (bridgeHost != null) {
                bridgeHost.showView(frameLayout, DecodeSynker.decode(new byte[]{}, 9));
            } else {
                new FrameLayout.LayoutParams(-1, -2).gravity = 81;
                AdManager.getInstance().getTopActivity().addContentView(frameLayout, layoutParams);
                LogHub.warn(HeadlineAdapter.TAG, DecodeSynker.decode(new byte[]{}, 85));
            }
            // The container is stored under the slot id, so the attached view can be looked up by
            // slot.
            cache.containers.put(this.slot.getSlotId(), frameLayout);
            // Shown is reported once the container is attached, in addition to the report made by
            // the SDK's onAdShow callback.
            this.slot.notifyShown();
        }
    }

    /**
     * Arguments are stored as given; none is checked for null.
     */
    public ActivityHolder(NativeAdCache nativeAdCache, AdSlot2 adSlot2, BridgeHost bridgeHost) {
        this.cache = nativeAdCache;
        this.slot = adSlot2;
        this.host = bridgeHost;
    }

    @Override
    public void onError(int i, String str) {
        // The numeric error code is passed to the slot as a string alongside the SDK message, and
        // both are logged.
        this.slot.reportError(String.valueOf(i), str);
        String tag = HeadlineAdapter.TAG;
        StringBuilder sb = new StringBuilder();
        DecodeAppender.append(new byte[]{}, 10, sb, i);
        LogHub.warn(tag, sb.append(DecodeSynker.decode(new byte[]{}, 117)).append(str).toString());
    }
}
