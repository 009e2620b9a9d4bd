/*
 * Loads one native express ad through TTAdSdk for an AdSlot2 request, renders it, and hands the
 * rendered view to the slot wrapped in a NativeAdData. loadAd builds the request from the slot's
 * code id and extras. The load listener then caches the returned ad in adCache, keyed by the
 * slot's ad id, and starts rendering. On render success, the interaction listener wires view
 * registration, closing and bidding callbacks. Bidding slots get the ad attached only when the
 * slot reports a win, while other slots get it right after rendering.
 */
package ad.splash;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import com.core.text.codec.StringDecoder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTClientBidding;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.app.feed.base.AdConstants;
import com.priledor.holder.builder.LayoutHolder;
import com.garlaTix.O.ad.NativeAdData;
import com.meldeto.headline.HeadlineAdapter;

import ad.box.impl.AdConfigLoader;
import ad.box.impl.ViewWidthHelper;
import ad.manager.AdManager2;
import ad.manager.AdSlot2;
import ad.text.append.TextAppender;
import ad.text.format.TextHelper;
import ad.util.log.AppLog;
import ad.util.log.DeviceInfo;
import ad.util.log.IntPair;
import app.ads.manager.AdManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.List;

public class AdPlugin extends EmptyPlaceholder {
    /**
     * Counts bidding loads since primeRit was last applied to a request, and is reset to 0 each
     * time it is applied.
     */
    public int loadAttempts;

    /**
     * Taken from the first slot code id seen while the decoded open flag equals 1, then reused for
     * every later load on this instance.
     */
    public String primeRit;
    /**
     * Holds the shorter screen side and is recomputed at the start of every loadAd call.
     */
    public int adCountLimit;
    //缓存广告对象
    public SparseArray<TTNativeExpressAd> adCache = new SparseArray<>();

    @Override
    public void loadAd(final AdSlot2 adSlot) {
        IntPair screenSize = DeviceInfo.getScreenSize(AdManager2.getContext().getApplication());
        int width = screenSize.getFirst();
        int height = screenSize.getSecond();
        // Picks the smaller of the two sides, so a 1080 by 2340 screen gives 1080 whichever way it
        // is oriented.
        adCountLimit = width > height ? height : width;

        // Asks for exactly one ad, loaded as a preload, with deep links allowed.
        final AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adSlot.getCodeId())
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.PRELOAD).setAdCount(1);
        // This extra holds a JSON string; when it is null or empty, the whole prime-rit step is
        // skipped and loading goes on with the basic builder.
        String str = adSlot.getExtra(StringDecoder.decode(new byte[]{}, 12));
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                // getInt throws JSONException when the key is absent or not numeric; the outer
                // catch then skips the prime-rit step, but the request is still built and sent.
                int open = jsonObject.getInt(TextHelper.decode(new byte[]{}, 78));
                // The loss limit is optional, so its parse failure is caught on its own and leaves
                // 0, which means no limit.
                int lossCount = 0;
                try {
                    lossCount = jsonObject.getInt(TextHelper.decode(new byte[]{}, 120));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (open == 1) {
                    if (primeRit == null) {
                        primeRit = adSlot.getCodeId();
                    }
                    // while bidding with a loss limit, only count attempts until the limit is reached
                    if (lossCount == 0 || !adSlot.isBidding() || (++loadAttempts) >= lossCount) {
                        // The block runs when lossCount is 0, the slot is not bidding, or the
                        // pre-incremented counter has reached the limit. With lossCount 3 on a
                        // bidding slot, loads one and two leave loadAttempts at 1 and 2 and skip.
                        // Load three reaches 3, applies primeRit and the load sequence, and resets
                        // the counter.
                        if (adSlot.isBidding()) {
                            AppLog.debug(HeadlineAdapter.TAG, adSlot.getSlotKey() + StringDecoder.decode(new byte[]{}, 132) + lossCount);
                        }
                        builder.setPrimeRit(primeRit);
                        // The load sequence is read from another slot extra and parsed as an
                        // integer.
                        builder.setAdloadSeq(Integer.valueOf(adSlot.getExtra(TextHelper.decode(new byte[]{}, 207))));

                        AppLog.debug(HeadlineAdapter.TAG, TextHelper.decode(new byte[]{}, 78) + primeRit + TextHelper.decode(new byte[]{}, 193) + adSlot.getExtra(TextHelper.decode(new byte[]{}, 29)));
                        loadAttempts = 0;
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // accepted width, falling back to the screen width
        int widthTemp = Integer.valueOf(adSlot.getExtras().get(TextHelper.decode(new byte[]{}, 230)));
        // A width of 0 from the extras falls back to the screen width, and the height is passed as
        // 0 so only the width is fixed.
        builder.setExpressViewAcceptedSize(widthTemp == 0 ? ViewWidthHelper.getScreenWidth() : widthTemp, 0);

        final AdSlot slot = builder.build();
        // A new TTAdNative is created from the application context on every call.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AdManager2.getContext().getApplication());
        mTTAdNative.loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // The log text is built from the decoded prefix plus the code and the message, and
                // the code is forwarded as a string to reportError.
                StringBuilder messageBuilder = new StringBuilder();
                TextAppender.appendDecoded(new byte[]{}, 175, messageBuilder, code);
                AppLog.debugMessage(HeadlineAdapter.TAG, messageBuilder.append(TextHelper.decode(new byte[]{}, 58)).append(message).toString());
                adSlot.reportError(String.valueOf(code), message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad in the list is used; an empty list or a null first entry goes
                // to the error report at the end.
                if (ads.size() > 0 && ads.get(0) != null) {
                    final TTNativeExpressAd ad = ads.get(0);
                    //标记广告请求成功
                    adSlot.markLoaded();
                    // When the checked media-extra key has a non-empty value, a value from the
                    // extra info is copied into the slot extras. The key that is checked and the
                    // key that is copied are decoded separately.
                    if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(TextHelper.decode(new byte[]{}, 104)))) {
                        String con_rit = (String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 207));
                        adSlot.putExtra(TextHelper.decode(new byte[]{}, 211), con_rit);
                    }
                    // The tracking label comes from the ad's media extra info for bidding slots
                    // and from the slot name otherwise. Appending "" turns a null value into the
                    // text "null".
                    if (adSlot.isBidding()) {
                        Inspent.tjEvent(adSlot, ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 109)) + "");
                    } else {
                        Inspent.tjEvent(adSlot, adSlot.getSlotName() + "");
                    }
                    // Cached so the bidding and close callbacks can find the ad by the slot's ad
                    // id; a later load with the same id replaces this entry.
                    adCache.put(adSlot.getAdId(), ad);
                    // This wrapper is what the slot finally receives through attachAd, and it
                    // carries the rendered view and size.
                    final NativeAdData dislikeInfoAd = new NativeAdData(AdManager2.getContext().getApplication(), adSlot);
                    dislikeInfoAd.setRenderType(StringDecoder.decode(new byte[]{}, 25));
                    AppLog.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 169));
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            adSlot.reportClick();
                            AppLog.debug(HeadlineAdapter.TAG, TextHelper.decode(new byte[]{}, 34));
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            adSlot.reportShow();
                            Inspent.tjShowEvent(adSlot);
                            AppLog.debug(HeadlineAdapter.TAG, TextHelper.decode(new byte[]{}, 40));
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            adSlot.reportError(String.valueOf(code), msg);
                            AppLog.debugMessage(HeadlineAdapter.TAG, TextHelper.decode(new byte[]{}, 83));
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            // The rendered width and height are stored as strings in the wrapper's
                            // ad info extras before the view is set as its media view.
                            AppLog.debug(HeadlineAdapter.TAG, TextHelper.decode(new byte[]{}, 65) + width + TextHelper.decode(new byte[]{}, 87) + height);
                            Map<String, String> map = dislikeInfoAd.getAdInfo().getExtras();
                            map.put(TextHelper.decode(new byte[]{}, 254), String.valueOf(width));
                            map.put(StringDecoder.decode(new byte[]{}, 44), String.valueOf(height));
                            dislikeInfoAd.setMediaView(view);
                            // Runs when the slot registers the view. For bidding slots it reports
                            // a win to the SDK at the cached price lowered by jitterDown, and it
                            // binds the dislike callback to the current top activity when a view
                            // exists.
                            dislikeInfoAd.setRegisterViewListener(new AdConstants.RegisterViewListener() {
                                @Override
                                public void registerAd(LayoutHolder layoutHolder, List<View> clickViews, FrameLayout.LayoutParams paddingParams) {
                                    View adView = layoutHolder.getView();
                                    if (adSlot.isBidding()) {
                                        TTClientBidding bidding = adCache.get(adSlot.getAdId());
                                        bidding.win((double) AdConfigLoader.jitterDown(
                                                (Integer) adCache.get(adSlot.getAdId()).getMediaExtraInfo().get(TextHelper.decode(new byte[]{}, 215))));

                                    }
                                    if (adView != null) {
                                        ad.setDislikeCallback(AdManager.getInstance4().getTopActivity(), new ExpressDislikeListener(adSlot));
                                    }
                                }
                            });
                            // Closing drops the cache entry and destroys the SDK ad, so later
                            // lookups by this ad id find nothing.
                            adSlot.setCloseCallback(new AdSlot2.CloseListener() {
                                @Override
                                public void nativeClose() {
                                    if (ad != null) {
                                        adCache.remove(adSlot.getAdId());
                                        ad.destroy();
                                        AppLog.debug(HeadlineAdapter.TAG, TextHelper.decode(new byte[]{}, 131));
                                    }
                                }
                            });
                            if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(TextHelper.decode(new byte[]{}, 232))))
                                adSlot.putExtra(StringDecoder.decode(new byte[]{}, 250), (String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 79)));
                            // For bidding slots the win/loss callback is registered before the
                            // price is reported, so the slot's decision can reach it; attaching
                            // the wrapper waits for onWin.
                            if (adSlot.isBidding()) {
                                if (ad == null) {
                                    adSlot.reportError("", StringDecoder.decode(new byte[]{}, 227));
                                    return;
                                }
                                adSlot.setBidWinLossCallback(new AdSlot2.AdBidCallback() {
                                    @Override
                                    public void onWin() {
                                        AppLog.debugTraced(HeadlineAdapter.TAG, TextHelper.decode(new byte[]{}, 199));
                                        // The win price is the ad's reported price lowered by
                                        // jitterDown, and only then is the wrapper attached to the
                                        // slot.
                                        ad.win((double) AdConfigLoader.jitterDown(
                                                (Integer) ad.getMediaExtraInfo().get(TextHelper.decode(new byte[]{}, 142))));
                                        adSlot.attachAd(dislikeInfoAd);
                                    }

                                    @Override
                                    public void onFail() {
                                        AppLog.debugTraced(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 37));
                                        // The cache lookup can return null if the entry was
                                        // already removed, for example by the close callback, so
                                        // loss is reported only when the ad is still cached.
                                        TTClientBidding bidding = adCache.get(adSlot.getAdId());
                                        if (bidding != null) {
                                            bidding.loss((double) AdConfigLoader.jitterUp(
                                                    (Integer) adCache.get(adSlot.getAdId()).getMediaExtraInfo().get(TextHelper.decode(new byte[]{}, 113))),
                                                    StringDecoder.decode(new byte[]{}, 139), null);
                                        }
                                        // The entry is removed whether or not a loss was reported,
                                        // so a losing ad is never reused from the cache.
                                        adCache.remove(adSlot.getAdId());
                                    }
                                });
                                // A bid price is reported only when the price entry exists in the
                                // media extra info; otherwise the slot gets an error instead.
                                if (ad.getMediaExtraInfo().get(TextHelper.decode(new byte[]{}, 131)) != null) {
                                    adSlot.reportBidPrice((Integer) ad.getMediaExtraInfo().get(TextHelper.decode(new byte[]{}, 48)));
                                } else {
                                    adSlot.reportError("", StringDecoder.decode(new byte[]{}, 31));
                                }
                            } else {
                                // Non-bidding slots receive the wrapper as soon as rendering
                                // succeeds.
                                adSlot.attachAd(dislikeInfoAd);
                            }
                        }
                    });
                    // Rendering starts here, and its result arrives later through onRenderSuccess
                    // or onRenderFail on the listener set above.
                    ad.render();
                } else {
                    adSlot.reportError("", StringDecoder.decode(new byte[]{}, 39));
                }
            }
        });
    }
}
