/*
 * Tracks pending ad requests and the views that display them, both keyed by slot id, and turns an
 * incoming slot into a concrete view. handleAdRequest looks up the stored request for a slot and
 * picks a view class from the slot's type, delegating to createAdView, which chooses by placement
 * and ad format. showAd then attaches a close listener, records the view in adViews and shows it
 * through a BridgeHost. When that listener fires for a slot id other than -1, it removes both the
 * view and the request, keeping the two SparseArrays in step. A separate currentAd field holds the
 * splash view from showNewAd, which closes any earlier one first.
 */
package com.sylefen.display;

import ad.banner.view.AdController;
import ad.banner.view.OnCloseListener;
import ad.manager.AdManager2;
import ad.manager.AdSlot2;
import ad.manager.BridgeHost;
import ad.text.format.TextHelper;
import ad.util.log.AppLog;
import ad.util.log.ThreadUtils;
import ads.nativead.view.CardAdView;
import ads.nativead.view.CardAdView2;
import ads.nativead.view.DualAdView;
import ads.nativead.view.InterstitialAdView;
import ads.nativead.view.NativeAdView;
import ads.nativead.view.NativeAdView2;
import ads.nativead.view.NativeAdView3;
import ads.nativead.view.NativeAdView4;
import ads.nativead.view.ImageAdView;
import ads.nativead.view.NativeAdView6;
import ads.nativead.view.SplashAdView;
import com.strings.codec.runtime.StringDecoder;
import com.app.ads.SplashAdActivity;
import com.app.feed.base.AdConstants;
import com.garlaTix.O.ad.NativeAdData;
import sdk.text.codec.string.decode.Decoder;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseArray;

import java.util.List;

public class AdManager {

    /**
     * Pending requests by slot id; putRequest adds only for non-negative ids not already present,
     * and removeRequest or the close listener drops them.
     */
    private SparseArray<AdConstants> requests = new SparseArray<>();
    /**
     * Views currently shown, by slot id; filled by showAd through putAdView and emptied by the
     * close listener.
     */
    private SparseArray<AdController> adViews = new SparseArray<>();
    /**
     * Splash view created by showNewAd; the close listener clears it only when the slot id is -1,
     * since putAdView never stores views for negative ids.
     */
    private SplashAdView currentAd;
    public String logTag = StringDecoder.decode(new byte[]{}, 90);

    /**
     * Maps placement to a kind, then kind plus ad format to a view class; unknown placements yield
     * null, and kind 5 starts an activity and also returns null.
     */
    private AdController createAdView(Context context, AdSlot2 slot, NativeAdData data) {
        AdController adView = null;
        String placement = slot.getPlacement();
        int format = slot.getAdFormat();
        int kind;
        // Switching on hashCode and then confirming with equals keeps a colliding placement string
        // from being taken as a match; a failed equals gives kind -1.
        switch (placement.hashCode()) {
            case 3226745:
                if (placement.equals(Decoder.decode(new byte[]{}, 52))) {
                    kind = 0;
                } else {
                    kind = -1;
                }
                break;
            case 108417:
                if (placement.equals(StringDecoder.decode(new byte[]{}, 190))) {
                    kind = 1;
                } else {
                    kind = -1;
                }
                break;
            case 112202875:
                if (placement.equals(Decoder.decode(new byte[]{}, 7))) {
                    kind = 5;
                } else {
                    kind = -1;
                }
                break;
            case -895866265:
                if (placement.equals(StringDecoder.decode(new byte[]{}, 190))) {
                    kind = 4;
                } else {
                    kind = -1;
                }
                break;
            case -1396342996:
                if (placement.equals(Decoder.decode(new byte[]{}, 162))) {
                    kind = 2;
                } else {
                    kind = -1;
                }
                break;
            case -985760068:
                if (placement.equals(Decoder.decode(new byte[]{}, 160))) {
                    kind = 3;
                } else {
                    kind = -1;
                }
                break;
            default:
                kind = -1;
                break;
        }

        switch (kind) {
            case 0:
                adView = new NativeAdView(context, data);
                break;
            case 1:
                adView = new NativeAdView2(context, data);
                break;
            case 2:
                // Format 5 gives CardAdView2, formats 6, 7 and 8 give CardAdView, and any other
                // value such as 4 or 9 gives NativeAdView6.
                if (format == 5) {
                    adView = new CardAdView2(context, data);
                } else if (format > 5 && format < 9) {
                    adView = new CardAdView(context, data);
                } else {
                    adView = new NativeAdView6(context, data);
                }
                break;
            case 3:
                // Formats 16 to 18 share NativeAdView3, format 27 depends on its slot group, and
                // every other format falls to InterstitialAdView.
                switch (format) {
                    case 16:
                    case 17:
                    case 18:
                        adView = new NativeAdView3(context, data);
                        break;
                    case 27: {
                        // For format 27 the group key param selects sibling slots: exactly two
                        // with a non-empty key builds a DualAdView from the key alone, fewer than
                        // two builds an interstitial, and three or more leave adView null so the
                        // caller reports a failure.
                        String groupKey = slot.getParam(Decoder.decode(new byte[]{}, 64));
                        List<AdSlot2> groupSlots = AdManager2.getInstance().querySlots(groupKey);
                        if (!TextUtils.isEmpty(groupKey) && groupSlots.size() == 2) {
                            adView = new DualAdView(context, groupKey);
                        } else if (groupSlots != null && groupSlots.size() < 2) {
                            adView = new InterstitialAdView(context, data);
                        }
                        break;
                    }
                    default:
                        adView = new InterstitialAdView(context, data);
                        break;
                }
                break;
            case 4:
                adView = new SplashAdView(context, data);
                break;
            case 5: {
                // Kind 5 hands the slot id to SplashAdActivity as an extra instead of building a
                // view, so the caller receives null.
                Intent intent = new Intent(context, SplashAdActivity.class);
                intent.putExtra(Decoder.decode(new byte[]{}, 5), slot.getSlotId());
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when starting
                // an activity from a non-activity context such as the Application passed in by
                // handleAdRequest.
                intent.addFlags(268435456);
                context.startActivity(intent);
                break;
            }
            default:
                break;
        }

        return adView;
    }

    private AdController buildAdViews(Context context, List<AdSlot2> slots, List<NativeAdData> dataList) {
        for (int i = 0; i < slots.size(); ++i) {
            if (!(slots.get(i).getPlacement().equals(StringDecoder.decode(new byte[]{}, 166)))) {
                return null;
            }
        }

        return null;
    }

    /**
     * Lookup goes through getAdView, so negative or unknown slot ids do nothing.
     */
    public void closeAd(int slotId) {
        AdController adView = this.getAdView(slotId);
        if (adView != null) {
            adView.closeAd();
        }
    }

    public Object getRequest(int slotId) {
        // Negative ids give null without touching the array; unknown ids give null from
        // SparseArray.get.
        Object result = slotId < 0 ? null : this.requests.get(slotId);
        return result;
    }

    /**
     * Returns true once a view is shown or scheduled, and false when the request is missing, the
     * type is unknown or no view could be built; the last two cases also report an event and drop
     * the request.
     */
    public boolean handleAdRequest(final AdSlot2 slot, final BridgeHost host) {
        AppLog.debug(this.logTag, Decoder.decode(new byte[]{}, 139) + slot.getSlotId());
        String type = slot.getType();
        AdConstants request = AdManager2.getInstance().findRequest(slot);
        Application application = app.ads.manager.AdManager.getInstance4().getApplication();
        // Casting a null reference does not throw, so this cast is harmless before the null check
        // below.
        NativeAdData data = (NativeAdData) request;
        String source = slot.getSource();
        if (request == null) {
            AppLog.debug(this.logTag, Decoder.decode(new byte[]{}, 17));
            return false;
        }

        int kind;
        // Slot type selects kind 0, 1 or 2; any other type becomes -1 and is rejected in the
        // default branch.
        switch (type.hashCode()) {
            case 115328330:
                if (type.equals(Decoder.decode(new byte[]{}, 21))) {
                    kind = 0;
                } else {
                    kind = -1;
                }
                break;
            case 108417:
                if (type.equals(StringDecoder.decode(new byte[]{}, 176))) {
                    kind = 2;
                } else {
                    kind = -1;
                }
                break;
            case -1643404568:
                if (type.equals(StringDecoder.decode(new byte[]{}, 207))) {
                    kind = 1;
                } else {
                    kind = -1;
                }
                break;
            default:
                kind = -1;
                break;
        }

        AdController adView;
        switch (kind) {
            case 0:
                // Except for one placement, shouldSkipAd decides whether a NativeAdView4 replaces
                // the placement-based view; in that case one param is copied under a new key first
                // and another is set afterwards.
                if (!slot.getPlacement().equals(Decoder.decode(new byte[]{}, 126)) && shouldSkipAd(slot)) {
                    slot.putParam(Decoder.decode(new byte[]{}, 168),
                            slot.getParam(Decoder.decode(new byte[]{}, 120)));
                    adView = new NativeAdView4(application, (NativeAdData) request);
                    slot.putParam(Decoder.decode(new byte[]{}, 89), StringDecoder.decode(new byte[]{}, 187));
                } else {
                    adView = createAdView(application, slot, data);
                }
                break;
            case 1:
                // Kind 1 always uses a splash view, whatever the placement.
                adView = new SplashAdView(application, data);
                break;
            case 2:
                adView = createAdView(application, slot, data);
                // For one placement a null view under kind 2 still counts as handled: it returns
                // true with no failure event and keeps the request stored.
                if (adView == null && StringDecoder.decode(new byte[]{}, 242).equals(slot.getPlacement())) {
                    return true;
                }
                break;
            default:
                // Unknown type: the event carries the source so the rejection can be traced, and
                // the request is dropped so it is not retried.
                slot.reportEvent(Decoder.decode(new byte[]{}, 150), Decoder.decode(new byte[]{}, 38) + source);
                AppLog.debug(this.logTag, StringDecoder.decode(new byte[]{}, 109) + source);
                removeRequest(slot.getSlotId());
                return false;
        }

        // Any other null view is a failure and is handled like an unknown type.
        if (adView == null) {
            slot.reportEvent(StringDecoder.decode(new byte[]{}, 24), Decoder.decode(new byte[]{}, 229));
            AppLog.debug(this.logTag, StringDecoder.decode(new byte[]{}, 12));
            removeRequest(slot.getSlotId());
            return false;
        }

        if (TextUtils.equals(slot.getSource(), Decoder.decode(new byte[]{}, 74))) {
            showAd(slot, host, adView);
        } else {
            // Other sources are shown after a short delay.
            final AdController delayedView = adView;
            // adView is copied into a final local because the anonymous Runnable may capture only
            // final or effectively final variables.
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AdManager.this.showAd(slot, host, delayedView);
                }
            }, 200L);
        }
        // True here means accepted, even when the show is still waiting on the posted Runnable.
        return true;
    }

    /**
     * Closes the first stored request whose slot name matches and whose slot has a registered
     * view; any exception is logged and swallowed.
     */
    public void openAdByType(String slotName) {
        try {
            for (int i = 0; i < this.requests.size(); ++i) {
                // Iteration is by index through valueAt, so slots are visited in ascending slot id
                // order, as SparseArray keeps its keys sorted.
                AdSlot2 slot = this.requests.valueAt(i).getSlot();
                AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 91), StringDecoder.decode(new byte[]{}, 240) + slot.getSlotName());
                if (TextUtils.equals(slot.getSlotName(), slotName) && this.adViews.get(slot.getSlotId()) != null) {
                    String tag = StringDecoder.decode(new byte[]{}, 8);
                    StringBuilder builder = new StringBuilder();
                    byte[] encoded = new byte[]{67, 85, 48, 69, 82, 67, 49, 57, 68, 115, 75, 72, 109, 89, 116, 120, 86, 88, 66, 104, 107, 49, 50, 107, 99, 110, 55, 65, 115, 119, 67, 72, 104, 50, 74, 85, 100, 90, 120, 77, 55, 54, 50, 68, 50, 118, 120, 56, 10};
                    AppLog.debugMessage(tag, builder.append(Decoder.decode(encoded, 21)).append(slot.getSlotId()).toString());
                    // Breaking right after the close means the loop never keeps indexing an array
                    // the close listener may have shrunk.
                    this.closeAd(slot.getSlotId());
                    break;
                }
            }
        }
        catch (Exception e) {
            AppLog.debugFailure(Decoder.decode(new byte[]{}, 96), StringDecoder.decode(new byte[]{}, 178), e);
        }
    }

    /**
     * Attaches the cleanup listener, records the view under the slot id (ignored when negative)
     * and shows it with the given host or, when host is null, one created for the slot.
     */
    private void showAd(final AdSlot2 slot, BridgeHost host, AdController adView) {
        adView.setOnCloseListener(new OnCloseListener() {
            @Override
            public void onClose() {
                // Slot id -1 is the splash case from showNewAd, whose view was never put into
                // adViews, so only currentAd is cleared.
                if (slot.getSlotId() != -1) {
                    AdManager.this.removeAdView(slot.getSlotId());
                    AdManager.this.removeRequest(slot.getSlotId());
                } else {
                    AdManager.this.currentAd = null;
                }
            }
        });
        this.putAdView(slot.getSlotId(), adView);
        if (host != null) {
            adView.showAd(host);
        } else {
            adView.showAd(AdManager2.getInstance().createBridgeHost(slot));
        }
    }

    /**
     * Returns true when the lowercased source differs from a fixed value, or when the extras hold
     * a matching marker value; any Throwable, such as a null source failing toLowerCase, is logged
     * and the result computed so far is returned.
     */
    private boolean shouldSkipAd(AdSlot2 slot) {
        boolean result = false;
        try {
            String source = slot.getSource().toLowerCase();
            byte[] encoded = new byte[]{118, 31, 110, 43, 84, 62, 73, -113, -33, -33, -116, 97, 76, 82, 73, -82, 75, -13, 48, 50, -97, -25, 97, -104, -104};
            AppLog.debug(this.logTag, StringDecoder.decode(encoded, 51) + source);
            result = !TextUtils.equals(source, StringDecoder.decode(new byte[]{}, 167));

            ArrayMap<String, String> extras = slot.getExtras();
            if (extras != null && extras.size() > 0 && extras.containsKey(Decoder.decode(new byte[]{}, 169))) {
                String value = extras.get(StringDecoder.decode(new byte[]{}, 36));
                AppLog.debug(this.logTag, StringDecoder.decode(new byte[]{}, 185) + value);
                // This early return gives true whatever the source comparison produced.
                if (TextUtils.equals(value, StringDecoder.decode(new byte[]{}, 5))) {
                    return true;
                }
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
            AppLog.debug(this.logTag, StringDecoder.decode(new byte[]{}, 87) + e);
        }

        return result;
    }

    /**
     * Logs the map size before and after removal; an unknown id is only logged.
     */
    public void removeRequest(int slotId) {
        AppLog.debugTraced(this.logTag, Decoder.decode(new byte[]{}, 32));
        if (this.requests.get(slotId) == null) {
            AppLog.debugTraced(this.logTag, StringDecoder.decode(new byte[]{}, 205) + slotId);
        } else {
            StringBuilder builder = new StringBuilder();
            TextHelper.appendBytesAndInt(new byte[]{}, 243, builder, slotId);
            AppLog.debugTraced(this.logTag, builder.append(StringDecoder.decode(new byte[]{}, 250)).append(this.requests.size()).toString());
            this.requests.remove(slotId);
            AppLog.debugTraced(this.logTag, StringDecoder.decode(new byte[]{}, 5) + this.requests.size());
        }
    }

    /**
     * Copies the new slot data into the slot AdManager2 already holds for that id and closes that
     * slot's current view; false is returned on every path.
     */
    public boolean updateAd(AdSlot2 slot) {
        AdSlot2 adSlot = AdManager2.getInstance().findSlot(slot.getSlotId());
        if (adSlot != null) {
            adSlot.update(slot);
            AdController adView = adViews.get(slot.getSlotId());
            if (adView != null) {
                adView.closeAd();
            }
        }
        return false;
    }

    /**
     * Skips the type and placement mapping and shows an ImageAdView directly; any Throwable, such
     * as a ClassCastException when the request is not NativeAdData, makes it return false.
     */
    public boolean loadAd(AdConstants request, BridgeHost host) {
        boolean result;
        try {
            this.showAd(request.getSlot(), host, new ImageAdView(app.ads.manager.AdManager.getInstance4().getApplication(), (NativeAdData) request));
            result = true;
        }
        catch (Throwable e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }

    public AdController getAdView(int slotId) {
        AdController adView = slotId >= 0 ? this.adViews.get(slotId) : null;
        return adView;
    }

    /**
     * The first request for an id wins until removeRequest clears it; a value that is not
     * AdConstants throws ClassCastException from the cast.
     */
    public void putRequest(int slotId, Object request) {
        if (slotId >= 0 && this.requests.get(slotId) == null) {
            this.requests.put(slotId, (AdConstants) request);
        }
    }

    /**
     * Closing the previous splash view first means at most one is tracked through currentAd; the
     * new one always gets a freshly created host.
     */
    public void showNewAd(AdConstants request) {
        if (this.currentAd != null) {
            this.currentAd.closeAd();
        }

        AdSlot2 slot = request.getSlot();
        this.currentAd = new SplashAdView(app.ads.manager.AdManager.getInstance4().getApplication(), (NativeAdData) request);
        this.showAd(slot, AdManager2.getInstance().createBridgeHost(slot), this.currentAd);
    }

    /**
     * Negative ids are ignored, so views for slot -1 are reachable only through currentAd.
     */
    public void putAdView(int slotId, AdController adView) {
        if (slotId >= 0) {
            this.adViews.put(slotId, adView);
        }
    }

    public void removeAdView(int slotId) {
        if (slotId >= 0) {
            this.adViews.remove(slotId);
        }
    }

    /**
     * Only event 1, a click, is forwarded to the slot's view; every other event value is ignored.
     */
    public void onAdEvent(int slotId, int event, Object extra) {
        AdController adView = this.adViews.get(slotId);
        if (event == 1) {
            adView.onClick();
        }
    }

}
