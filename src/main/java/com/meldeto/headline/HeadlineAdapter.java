/*
 * Connects the TTAdSdk ad library to the app's BaseAdProvider contract. Each lifecycle call (load,
 * open, close, timeout clear) receives an AdSlot2 and maps its type string to a small index, first
 * by hashCode and then by equals. It then hands the request to a per-format helper, such as the
 * reward video, full-screen video, feed or draw loader, the express banner cache or the native
 * cache, or to a splash singleton. Loaded ads sit in those helpers' maps keyed by request id:
 * loadAD fills them, openAD reads and shows them, and clearTimeOutAd or closeAD discard them. For
 * bidding requests, openAD reports a win and clearTimeOutAd a loss, each priced from the ad's
 * media extra info. init must run before the others because it creates every helper; openSplash
 * separately drives a launch splash, either express through AdViewHolder or native through
 * NativeSplashAd.
 */
package com.meldeto.headline;

import adsdk.core.util.common.view.DeviceHelper;
import ad.box.impl.AdConfigLoader;
import ad.manager.AdManager2;
import ad.manager.BaseAdProvider;
import ad.manager.AdSlot2;
import ad.manager.ParamStore;
import ad.manager.BridgeHost;
import app.ad.view.banner.NativeAdView;
import app.ads.manager.AdManager;
import app.link.xmlconfig.SplashConfig;
import ad.util.log.AppLog;
import ad.feed.splash.AdContainer;
import ad.splash.ActionCallback;
import ad.splash.AdDislikeCallback;
import ad.splash.AdSdkManager;
import ad.splash.AdViewHolder;
import ad.splash.DisplayUtils;
import ad.splash.DownloadLogger;
import ad.splash.ExpressAdCache;
import ad.splash.ExpressAdListener;
import ad.splash.ExpressDrawLoader;
import ad.splash.FeedAdHandler;
import ad.splash.FeedAdLoader;
import ad.splash.FullScreenAdListener;
import ad.splash.FullScreenVideoLoader;
import ad.splash.NativeAdCache;
import ad.splash.ActivityHolder;
import ad.splash.NativeExpressAdCallback;
import ad.splash.NativeExpressAdListener;
import ad.splash.AdPlugin;
import ad.splash.NativeSplashAd;
import ad.splash.NoOpClickListener;
import ad.splash.RewardVideoListener;
import ad.splash.RewardVideoLoader;
import ad.splash.RewardVideoShower;
import ad.splash.SplashAdListener;
import ad.splash.SplashAdManager;
import ad.splash.SplashEventListener;
import adsdk.strings.builder.impl.StringAppender;
import adsdk.strings.codec.impl.Decoder;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.strings.codec.util.StringDecoder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.welvoro.device.DeviceUtils;
import com.dlsj.game.R;
import com.garlaTix.O.ad.NativeAdData;
import com.widget.CountDownView;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class HeadlineAdapter extends BaseAdProvider {
    /**
     * Log tag used for every AppLog call in this class. It is public, static and not final, so
     * code outside this class can reassign it.
     */
    public static String TAG = "ad-headline";
    /**
     * Decoded once, when the class is initialized.
     */
    public static final String adapterName = Decoder.decode(new byte[]{}, 79);
    private SharedPreferences.Editor edit;
    /**
     * Express banner state: expressAds holds loaded ads keyed by request id, and adPosition and
     * loadCount drive the bidding prime logic in loadAD.
     */
    private ExpressAdCache headlineBanner;
    /**
     * Draw ad loader, called from loadAD and checked in closeAD.
     */
    private ExpressDrawLoader headlineDraw;
    /**
     * Helper whose adCache, keyed by request id, is filled through loadAD and purged by
     * clearTimeOutAd.
     */
    private AdPlugin headlineMsgModel;
    /**
     * Feed ad loader; its feedAds map, keyed by request id, is what clearTimeOutAd reports a loss
     * on and clears.
     */
    private FeedAdLoader mHeadlineMsgNative;
    /**
     * Native ad cache shared by several types: nativeAds and bitmaps feed the native splash in
     * openAD, holders feed the rendered native view, and active and adHeight are read or set
     * around those paths.
     */
    private NativeAdCache mHeadlineNative;
    /**
     * Full-screen video loader; adsByRequest maps request id to a TTFullScreenVideoAd and is read
     * by openAD and emptied by closeAD and clearTimeOutAd.
     */
    private FullScreenVideoLoader mHeadlinePlaqueVideo;
    /**
     * Reward video loader; adCache maps request id to a TTRewardVideoAd and is read by openAD and
     * emptied by closeAD and clearTimeOutAd.
     */
    private RewardVideoLoader mHeadlineVideo;
    private SharedPreferences sp;

    /**
     * Discards a cached ad whose request timed out. The type resolves to an index from 0 to 6,
     * each tied to the helper map that loadAD fills for that type. If the request is bidding and
     * an ad is still cached, loss is reported with the cached ad's price passed through
     * AdConfigLoader.jitterUp; the entry is then removed whether or not it existed. Unmatched
     * types fall to the default and nothing is cleared.
     */
    @Override
    public void clearTimeOutAd(AdSlot2 adRequest) {
        // A null type would throw NullPointerException at hashCode below, so callers must always
        // set one.
        String type = adRequest.getType();
        // i starts at 0 because the first case keeps it unchanged on a match. Every other match
        // assigns its own index, and any mismatch sets -1.
        int i = 0;
        // The hash code picks a candidate cheaply, and the equals check rejects a different string
        // that shares the hash, sending it to -1 like an unknown type.
        switch (type.hashCode()) {
            case -1396342996:
                if (!type.equals(Decoder.decode(new byte[]{}, 157))) {
                    i = -1;
                }
                break;
            case -985760068:
                if (!type.equals(Decoder.decode(new byte[]{}, 44))) {
                    i = -1;
                    break;
                }
                i = 1;
                break;
            case -895866265:
                if (!type.equals(StringDecoder.decode(new byte[]{}, 99))) {
                    i = -1;
                    break;
                }
                i = 2;
                break;
            case 108417:
                if (!type.equals(StringDecoder.decode(new byte[]{}, 101))) {
                    i = -1;
                    break;
                }
                i = 3;
                break;
            case 112202875:
                if (!type.equals(Decoder.decode(new byte[]{}, 0))) {
                    i = -1;
                    break;
                }
                i = 4;
                break;
            case 115328330:
                if (!type.equals(Decoder.decode(new byte[]{}, 52))) {
                    i = -1;
                    break;
                }
                i = 5;
                break;
            case 433879839:
                if (!type.equals(StringDecoder.decode(new byte[]{}, 89))) {
                    i = -1;
                    break;
                }
                i = 6;
                break;
            default:
                i = -1;
                break;
        }
        // The index picks which helper map holds this request's ad; indexes 1 and 6 share the
        // full-screen video map.
        switch (i) {
            case 0:
                {
                    // The same hash code leads loadAD and openAD to the express banner paths, so
                    // this is the map those paths fill and read.
                    ExpressAdCache headlineBanner = this.headlineBanner;
                    Objects.requireNonNull(headlineBanner);
                    // The price is read from the ad's media extra info as an Integer, passed
                    // through jitterUp and widened to double for loss, together with a decoded
                    // reason string.
                    if (adRequest.isBidding() && headlineBanner.expressAds.get(adRequest.getRequestId()) != null) {
                        headlineBanner.expressAds.get(adRequest.getRequestId())
                                .loss((double) AdConfigLoader.jitterUp((Integer) headlineBanner.expressAds.get(adRequest.getRequestId())
                                .getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 246))),
                                StringDecoder.decode(new byte[]{}, 208), null);
                    }
                    // Removal sits outside the bidding check, so non-bidding entries are dropped
                    // as well.
                    headlineBanner.expressAds.remove(adRequest.getRequestId());
                    break;
                }
            case 1:
            // Two types share the full-screen video helper, just as loadAD sends both of them to
            // mHeadlinePlaqueVideo.loadAd.
            case 6:
                {
                    FullScreenVideoLoader mHeadlinePlaqueVideo = this.mHeadlinePlaqueVideo;
                    Objects.requireNonNull(mHeadlinePlaqueVideo);
                    if (adRequest.isBidding() && mHeadlinePlaqueVideo.adsByRequest.get(adRequest.getRequestId()) != null) {
                        mHeadlinePlaqueVideo.adsByRequest.get(adRequest.getRequestId())
                                .loss((double) AdConfigLoader.jitterUp((Integer) mHeadlinePlaqueVideo.adsByRequest.get(adRequest.getRequestId())
                                .getMediaExtraInfo()
                                .get(Decoder.decode(new byte[]{}, 98))),
                                StringDecoder.decode(new byte[]{}, 96), null);
                    }
                    mHeadlinePlaqueVideo.adsByRequest.remove(adRequest.getRequestId());
                    break;
                }
            // Splash ads live in the SplashAdManager singleton rather than in a field here, so
            // this ads map is the same one openAD's splash branch reads and clears.
            case 2:
                {
                    SplashAdManager splashAdManager = SplashAdManager.getInstance();
                    Objects.requireNonNull(splashAdManager);
                    if (adRequest.isBidding() && splashAdManager.ads.get(adRequest.getRequestId()) != null) {
                        splashAdManager.ads.get(adRequest.getRequestId())
                                .loss((double) AdConfigLoader.jitterUp((Integer) splashAdManager.ads.get(adRequest.getRequestId())
                                .getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 101))),
                                StringDecoder.decode(new byte[]{}, 148), null);
                    }
                    splashAdManager.ads.remove(adRequest.getRequestId());
                    break;
                }
            case 3:
                {
                    // Feed ads cached by mHeadlineMsgNative.loadFeedAd2 are reported and dropped
                    // here.
                    FeedAdLoader mHeadlineMsgNative = this.mHeadlineMsgNative;
                    Objects.requireNonNull(mHeadlineMsgNative);
                    if (adRequest.isBidding() && mHeadlineMsgNative.feedAds.get(adRequest.getRequestId()) != null) {
                        mHeadlineMsgNative.feedAds.get(adRequest.getRequestId())
                                .loss((double) AdConfigLoader.jitterUp((Integer) mHeadlineMsgNative.feedAds.get(adRequest.getRequestId())
                                .getMediaExtraInfo()
                                .get(Decoder.decode(new byte[]{}, 140))),
                                Decoder.decode(new byte[]{}, 235), null);
                    }
                    mHeadlineMsgNative.feedAds.remove(adRequest.getRequestId());
                    break;
                }
            case 4:
                {
                    // Reward video entries follow the same loss-then-remove pattern as the other
                    // formats.
                    RewardVideoLoader mHeadlineVideo = this.mHeadlineVideo;
                    Objects.requireNonNull(mHeadlineVideo);
                    if (adRequest.isBidding() && mHeadlineVideo.adCache.get(adRequest.getRequestId()) != null) {
                        mHeadlineVideo.adCache.get(adRequest.getRequestId())
                                .loss((double) AdConfigLoader.jitterUp((Integer) mHeadlineVideo.adCache.get(adRequest.getRequestId())
                                .getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 113))),
                                StringDecoder.decode(new byte[]{}, 92), null);
                    }
                    mHeadlineVideo.adCache.remove(adRequest.getRequestId());
                    break;
                }
            case 5:
                {
                    // Entries loaded through headlineMsgModel.loadAd are reported and removed the
                    // same way.
                    AdPlugin headlineMsgModel = this.headlineMsgModel;
                    Objects.requireNonNull(headlineMsgModel);
                    if (adRequest.isBidding() && headlineMsgModel.adCache.get(adRequest.getRequestId()) != null) {
                        headlineMsgModel.adCache.get(adRequest.getRequestId())
                                .loss((double) AdConfigLoader.jitterUp((Integer) headlineMsgModel.adCache.get(adRequest.getRequestId())
                                .getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 1))),
                                Decoder.decode(new byte[]{}, 24), null);
                    }
                    headlineMsgModel.adCache.remove(adRequest.getRequestId());
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Tears down the ad shown for a request. Type resolution uses the same hash codes as loadAD
     * but different indexes. Each branch releases that format's view or cache entry, and several
     * also call notifyFinish to close the request's lifecycle.
     */
    @Override
    public void closeAD(AdSlot2 adRequest) {
        String type = adRequest.getType();
        String logTag = TAG;
        StringBuilder sb = new StringBuilder();
        StringAppender.appendDecoded(new byte[]{}, 156, sb, type);
        AppLog.debug(logTag,
                sb.append(Decoder.decode(new byte[]{}, 189)).append(adRequest.getSourceName()).toString());
        // i starts at 8 because one case matches without assigning, which keeps 8 and routes that
        // type to the branch it shares with index 7.
        int i = 8;
        switch (type.hashCode()) {
            case -2143881299:
                if (type.equals(Decoder.decode(new byte[]{}, 177))) {
                    i = 3;
                    break;
                }
                i = -1;
                break;
            case -1733298371:
                if (type.equals(StringDecoder.decode(new byte[]{}, 228))) {
                    i = 6;
                    break;
                }
                i = -1;
                break;
            case -1643404568:
                if (type.equals(Decoder.decode(new byte[]{}, 79))) {
                    i = 1;
                    break;
                }
                i = -1;
                break;
            case -1396342996:
                if (type.equals(Decoder.decode(new byte[]{}, 173))) {
                    i = 2;
                    break;
                }
                i = -1;
                break;
            case -985760068:
                if (type.equals(Decoder.decode(new byte[]{}, 181))) {
                    i = 7;
                    break;
                }
                i = -1;
                break;
            case -895866265:
                if (type.equals(StringDecoder.decode(new byte[]{}, 135))) {
                    i = 0;
                    break;
                }
                i = -1;
                break;
            case 108417:
                if (type.equals(Decoder.decode(new byte[]{}, 167))) {
                    i = 5;
                    break;
                }
                i = -1;
                break;
            case 3091780:
                if (type.equals(StringDecoder.decode(new byte[]{}, 222))) {
                    i = 10;
                    break;
                }
                i = -1;
                break;
            case 112202875:
                if (type.equals(StringDecoder.decode(new byte[]{}, 71))) {
                    i = 9;
                    break;
                }
                i = -1;
                break;
            case 115328330:
                if (type.equals(Decoder.decode(new byte[]{}, 166))) {
                    i = 4;
                    break;
                }
                i = -1;
                break;
            case 433879839:
                if (type.equals(StringDecoder.decode(new byte[]{}, 139))) {
                    break;
                }
                i = -1;
                break;
            case 2027751386:
                if (type.equals(StringDecoder.decode(new byte[]{}, 93))) {
                    i = 11;
                    break;
                }
                i = -1;
                break;
            default:
                i = -1;
                break;
        }
        switch (i) {
            case 0:
                {
                    // Splash teardown is handled by the SplashAdManager singleton, which receives
                    // the request, and the request is then marked finished.
                    Objects.requireNonNull(SplashAdManager.getInstance());
                    SplashAdManager.getInstance().clearSplash(adRequest);
                    adRequest.notifyFinish();
                    break;
                }
            case 1:
                {
                    // Native splash teardown. markClosed is reported only if the splash was
                    // actually shown; the flag is then cleared so onBackPressed no longer returns
                    // true on its account.
                    Objects.requireNonNull(mHeadlineNative);
                    if (NativeSplashAd.getInstance().adShown) {
                        adRequest.markClosed();
                    }
                    NativeSplashAd splash = NativeSplashAd.getInstance();
                    splash.adShown = false;
                    // The root layout is detached from its parent, the countdown is stopped if one
                    // exists, and the layout reference is cleared before the request is finished.
                    DeviceHelper.removeFromParent(splash.rootLayout);
                    CountDownView timerView = splash.skipView;
                    if (timerView != null) {
                        timerView.stop();
                    }
                    splash.rootLayout = null;
                    adRequest.notifyFinish();
                    break;
                }
            case 2:
                // Teardown for the express banner is handed to the cache together with the
                // request.
                headlineBanner.destroyExpressAd(adRequest);
                break;
            case 3:
                // Native ad teardown is handed to NativeAdCache.destroyAd together with the
                // request.
                mHeadlineNative.destroyAd(adRequest);
                break;
            case 4:
                {
                    // This branch only logs and marks the request finished; no cache entry is
                    // removed here.
                    Objects.requireNonNull(headlineMsgModel);
                    AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, 23));
                    adRequest.notifyFinish();
                    break;
                }
            case 5:
                {
                    // Like the previous branch, it only logs and finishes; the feedAds entry is
                    // left for clearTimeOutAd.
                    Objects.requireNonNull(mHeadlineMsgNative);
                    AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, 115));
                    adRequest.notifyFinish();
                    break;
                }
            case 6:
                {
                    Objects.requireNonNull(mHeadlineNative);
                    // Unlike the native splash branch, markClosed is reported unconditionally
                    // before finishing.
                    adRequest.markClosed();
                    adRequest.notifyFinish();
                    break;
                }
            case 7:
            case 8:
                // Drops the cached full-screen video and finishes the current top activity.
                // getTopActivity must return a non-null activity here, or a NullPointerException
                // follows.
                mHeadlinePlaqueVideo.adsByRequest.remove(adRequest.getRequestId());
                AdManager.getInstance().getTopActivity().finish();
                break;
            case 9:
                // Only the reward video cache entry is removed; notifyFinish is not called in this
                // branch.
                mHeadlineVideo.adCache.remove(adRequest.getRequestId());
                break;
            case 10:
                {
                    // The draw loader is only checked for null; the request is then finished.
                    Objects.requireNonNull(headlineDraw);
                    adRequest.notifyFinish();
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Starts loading an ad for a request. Inspent.setAdStyle records the code id and type first,
     * for every type including unknown ones. The type is then matched by hash code and equals and
     * passed to the helper that loads that format. Unknown types get notifyLoadError with the
     * request's code id.
     */
    @Override
    public void loadAD(AdSlot2 adRequest) {
        String type = adRequest.getType();
        Inspent.setAdStyle(adRequest.getCodeId(), adRequest.getType());
        String logTag = TAG;
        StringBuilder sb = new StringBuilder();
        StringAppender.appendDecoded(new byte[]{}, 89, sb, type);
        StringBuilder sb1 = sb.append(StringDecoder.decode(new byte[]{}, 226)).append(adRequest.getRequestId());
        // i starts at 9 because the case that matches without assigning keeps it, sending that
        // type to headlineMsgModel.loadAd.
        int i = 9;
        AppLog.debug(logTag,
                sb1.append(Decoder.decode(new byte[]{}, 140))
                .append(adRequest.isBidding()).toString());
        switch (type.hashCode()) {
            case -2143881299:
                if (!type.equals(StringDecoder.decode(new byte[]{}, 129))) {
                    i = -1;
                    break;
                }
                i = 0;
                break;
            case -1733298371:
                if (!type.equals(StringDecoder.decode(new byte[]{}, 28))) {
                    i = -1;
                    break;
                }
                i = 1;
                break;
            case -1643404568:
                if (!type.equals(Decoder.decode(new byte[]{}, 97))) {
                    i = -1;
                    break;
                }
                i = 2;
                break;
            case -1396342996:
                if (!type.equals(StringDecoder.decode(new byte[]{}, 175))) {
                    i = -1;
                    break;
                }
                i = 3;
                break;
            case -985760068:
                if (!type.equals(Decoder.decode(new byte[]{}, 176))) {
                    i = -1;
                    break;
                }
                i = 4;
                break;
            case -895866265:
                if (!type.equals(Decoder.decode(new byte[]{}, 85))) {
                    i = -1;
                    break;
                }
                i = 5;
                break;
            case 108417:
                if (!type.equals(StringDecoder.decode(new byte[]{}, 98))) {
                    i = -1;
                    break;
                }
                i = 6;
                break;
            case 3091780:
                if (!type.equals(Decoder.decode(new byte[]{}, 21))) {
                    i = -1;
                    break;
                }
                i = 7;
                break;
            case 112202875:
                if (!type.equals(StringDecoder.decode(new byte[]{}, 49))) {
                    i = -1;
                    break;
                }
                i = 8;
                break;
            case 115328330:
                if (!type.equals(Decoder.decode(new byte[]{}, 243))) {
                    i = -1;
                }
                break;
            case 433879839:
                if (!type.equals(Decoder.decode(new byte[]{}, 137))) {
                    i = -1;
                    break;
                }
                i = 10;
                break;
            case 2027751386:
                if (!type.equals(Decoder.decode(new byte[]{}, 169))) {
                    i = -1;
                    break;
                }
                i = 11;
                break;
            default:
                i = -1;
                break;
        }
        switch (i) {
            case 0:
                {
                    // This type is not loaded ahead of time: it fails here at once, and openAD
                    // starts the native ad load itself when the request is opened.
                    Objects.requireNonNull(this.mHeadlineNative);
                    adRequest.notifyLoadFail();
                    break;
                }
            // Nothing is loaded here. For the first of these types, openAD renders from
            // NativeAdCache.holders instead.
            case 1:
            case 11:
                break;
            case 2:
                {
                    NativeAdCache mHeadlineNative = this.mHeadlineNative;
                    Objects.requireNonNull(mHeadlineNative);
                    // The requested image size follows the application's orientation: 1080 by 1920
                    // in portrait, 1920 by 1080 otherwise.
                    AdSlot build = (DeviceHelper.isPortrait(AdManager2.getContext().getApplication())
                            ? new AdSlot.Builder().setCodeId(adRequest.getCodeId()).setSupportDeepLink(true)
                            .setImageAcceptedSize(1080, 1920)
                            : new AdSlot.Builder().setCodeId(adRequest.getCodeId()).setSupportDeepLink(true)
                            .setImageAcceptedSize(1920, 1080)).build();
                    // FeedAdHandler receives the cache and the request; openAD's native splash
                    // branch later reads nativeAds and bitmaps from the same cache by request id.
                    TTAdSdk.getAdManager().createAdNative(AdManager2.getContext().getApplication())
                            .loadFeedAd(build, new FeedAdHandler(mHeadlineNative, adRequest));
                    break;
                }
            case 3:
                {
                    ExpressAdCache headlineBanner = this.headlineBanner;
                    Objects.requireNonNull(headlineBanner);
                    // Express banners are preloaded only for bidding requests. A non-bidding one
                    // fails the load here and is loaded on demand in openAD.
                    if (adRequest.isBidding()) {
                        Activity activity = AdManager.getInstance().getTopActivity();
                        AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, 193) + adRequest.getCodeId());
                        AdManager2.getContext().getApplication().getResources().getDisplayMetrics();
                        float density = AdManager2.getContext().getApplication().getResources().getDisplayMetrics().density;
                        int pageIndex = SplashConfig.getInstance().getPageIndex();
                        Point size = new Point();
                        // The width comes from the top activity's default display, so
                        // getTopActivity must not be null at this point.
                        activity.getWindowManager().getDefaultDisplay().getSize(size);
                        AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, 164) + size.x);
                        int w;
                        // On page index 0 the banner takes 13/32 of the screen width, otherwise
                        // the full width. For example, a 1080-pixel screen gives 1080 * 13 =
                        // 14040, and 14040 / 32 = 438 after integer division.
                        if (pageIndex == 0) {
                            int x = size.x;
                            w = x * 13 / 32;
                            Math.round(x / 6.4F / 2.0F);
                            AppLog.debug(TAG, Decoder.decode(new byte[]{}, 164));
                        } else {
                            AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, 63));
                            w = size.x;
                            Math.round(w / 6.4F);
                        }
                        AppLog.debug(TAG, Decoder.decode(new byte[]{}, 168) + w);
                        // The chosen width goes through ExpressAdCache.dpToPx and becomes the
                        // express view width, with a fixed height of 55.
                        int dpWidth = ExpressAdCache.dpToPx(w);
                        AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, 191) + dpWidth);
                        // One ad is requested with the PRELOAD load type, and the image size is
                        // fixed at 640 by 100 whatever the express width.
                        AdSlot.Builder adSlot = new AdSlot.Builder().setCodeId(adRequest.getCodeId()).setSupportDeepLink(true)
                                .setAdCount(1).setExpressViewAcceptedSize(dpWidth, 55.0F)
                                .setImageAcceptedSize(640, 100).setAdLoadType(TTAdLoadType.PRELOAD);
                        // The JSON extra is optional; when it is empty, the slot is built without
                        // any prime settings.
                        String vips = adRequest.getExtraString(Decoder.decode(new byte[]{}, 97));
                        if (!TextUtils.isEmpty(vips)) {
                            try {
                                JSONObject jsonObject = new JSONObject(vips);
                                // getInt throws if the first key is missing, which jumps to the
                                // outer catch: all prime handling is skipped but the banner still
                                // loads. The second key is optional and defaults to 0.
                                int isUpgrade = jsonObject.getInt(Decoder.decode(new byte[]{}, 30));
                                int adState;
                                try {
                                    adState = jsonObject.getInt(StringDecoder.decode(new byte[]{}, 99));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    adState = 0;
                                }
                                // While this flag is 1, the first code id seen is kept in
                                // adPosition and reused as the prime id for every later load,
                                // including loads for other code ids.
                                if (isUpgrade == 1) {
                                    if (headlineBanner.adPosition == null) {
                                        headlineBanner.adPosition = adRequest.getCodeId();
                                    }
                                    int adCount;
                                    // loadCount spaces out prime loads. With adState 3, the first
                                    // two loads raise loadCount to 1 and 2 and skip the prime
                                    // settings; the third finds 3 not below 3, sets the prime id
                                    // and load sequence, and resets loadCount to 0. With adState
                                    // 0, every load takes the prime path.
                                    if (adState != 0 && adRequest.isBidding() && (adCount = headlineBanner.loadCount + 1) < adState) {
                                        headlineBanner.loadCount = adCount;
                                    } else {
                                        if (adRequest.isBidding()) {
                                            AppLog.debug(TAG,
                                                    adRequest.getLogTag() + Decoder.decode(new byte[]{}, 119) + adState);
                                        }
                                        adSlot.setPrimeRit(headlineBanner.adPosition);
                                        // The load sequence is parsed from a request extra with
                                        // Integer.valueOf, which throws NumberFormatException for
                                        // a missing or non-numeric value; that exception is not
                                        // among those caught here.
                                        adSlot.setAdloadSeq(Integer.valueOf(adRequest.getExtraString(Decoder.decode(new byte[]{}, 171))));
                                        AppLog.debug(TAG,
                                                StringDecoder.decode(new byte[]{}, 166)
                                                + headlineBanner.adPosition + Decoder.decode(new byte[]{}, 112) + adRequest.getExtraString(StringDecoder.decode(new byte[]{}, 37)));
                                        headlineBanner.loadCount = 0;
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        AdSlot build1 = adSlot.build();
                        // NativeExpressAdCallback receives the cache and the request; openAD and
                        // clearTimeOutAd later look the result up in headlineBanner.expressAds by
                        // request id.
                        TTAdSdk.getAdManager().createAdNative(AdManager2.getContext().getApplication())
                                .loadBannerExpressAd(build1, new NativeExpressAdCallback(headlineBanner, adRequest));
                        break;
                    }
                    adRequest.notifyLoadFail();
                    break;
                }
            case 4:
            case 10:
                // Both matching types share the full-screen video loader, in line with the shared
                // branches in clearTimeOutAd, closeAD and openAD.
                mHeadlinePlaqueVideo.loadAd(adRequest);
                break;
            case 5:
                // The splash is loaded into the SplashAdManager singleton, where openAD finds it
                // in ads by request id.
                SplashAdManager.getInstance().loadSplash(adRequest);
                break;
            case 6:
                mHeadlineMsgNative.loadFeedAd2(adRequest);
                break;
            case 7:
                headlineDraw.loadDrawAd(adRequest);
                break;
            case 8:
                mHeadlineVideo.loadAd(adRequest);
                break;
            case 9:
                headlineMsgModel.loadAd(adRequest);
                break;
            default:
                // Any type that no case claims is reported as a load error with the request's code
                // id.
                adRequest.notifyLoadError(adRequest.getCodeId(), Decoder.decode(new byte[]{}, 16));
                break;
        }
    }

    /**
     * Shows a previously loaded ad, or for some types loads it at open time. Several branches
     * require options with a non-null activity and send notifyOpenError otherwise. A bidding
     * request that finds a cached ad reports win, with the price passed through
     * AdConfigLoader.jitterDown, before showing.
     */
    @Override
    public void openAD(AdSlot2 adRequest, BridgeHost options) {
        String type = adRequest.getType();
        String logTag = TAG;
        StringBuilder sb = new StringBuilder();
        StringAppender.appendDecodedValue(new byte[]{}, 246, sb, type);
        // i starts at 10, the index kept by the one case that matches without assigning.
        int i = 10;
        AppLog.debug(logTag,
                sb.append(StringDecoder.decode(new byte[]{}, 35))
                .append(adRequest.getSourceName()).toString());
        switch (type.hashCode()) {
            case -2143881299:
                if (type.equals(StringDecoder.decode(new byte[]{}, 156))) {
                    i = 3;
                    break;
                }
                i = -1;
                break;
            case -1733298371:
                if (type.equals(StringDecoder.decode(new byte[]{}, 190))) {
                    i = 6;
                    break;
                }
                i = -1;
                break;
            case -1643404568:
                if (type.equals(StringDecoder.decode(new byte[]{}, 155))) {
                    i = 1;
                    break;
                }
                i = -1;
                break;
            case -1396342996:
                if (type.equals(StringDecoder.decode(new byte[]{}, 219))) {
                    i = 2;
                    break;
                }
                i = -1;
                break;
            case -985760068:
                if (type.equals(StringDecoder.decode(new byte[]{}, 180))) {
                    i = 7;
                    break;
                }
                i = -1;
                break;
            case -895866265:
                if (type.equals(StringDecoder.decode(new byte[]{}, 85))) {
                    i = 0;
                    break;
                }
                i = -1;
                break;
            case 108417:
                if (type.equals(Decoder.decode(new byte[]{}, 97))) {
                    i = 5;
                    break;
                }
                i = -1;
                break;
            case 112202875:
                if (type.equals(StringDecoder.decode(new byte[]{}, 99))) {
                    i = 9;
                    break;
                }
                i = -1;
                break;
            case 115328330:
                if (type.equals(Decoder.decode(new byte[]{}, 190))) {
                    i = 4;
                    break;
                }
                i = -1;
                break;
            case 433879839:
                if (type.equals(StringDecoder.decode(new byte[]{}, 232))) {
                    i = 8;
                    break;
                }
                i = -1;
                break;
            case 2027751386:
                if (type.equals(StringDecoder.decode(new byte[]{}, 212))) {
                    break;
                }
                i = -1;
                break;
            default:
                i = -1;
                break;
        }
        switch (i) {
            case 0:
                {
                    SplashAdManager splashAdManager = SplashAdManager.getInstance();
                    Objects.requireNonNull(splashAdManager);
                    // The splash needs a host activity from options; without one the request gets
                    // an open error at the end of this branch.
                    if (options != null && options.getActivity() != null) {
                        CSJSplashAd splashAd = splashAdManager.ads.get(adRequest.getRequestId());
                        if (adRequest.isBidding() && splashAd != null) {
                            // The win price is the Integer under a media-extra key, lowered
                            // through jitterDown and widened to double.
                            splashAd.win((double) AdConfigLoader.jitterDown((Integer) splashAd.getMediaExtraInfo()
                                    .get(Decoder.decode(new byte[]{}, 173))));
                        }
                        if (splashAd != null) {
                            SplashAdManager manager = SplashAdManager.getInstance();
                            RelativeLayout oldLayout = manager.splashLayout;
                            // The manager keeps only one splash layout. An older one is detached,
                            // and its request is told it has finished before the new request takes
                            // its place.
                            if (oldLayout != null) {
                                ViewGroup parent = (ViewGroup) oldLayout.getParent();
                                if (parent != null) {
                                    parent.removeView(manager.splashLayout);
                                }
                                manager.splashLayout = null;
                                AdSlot2 previousRequest = manager.splashRequest;
                                if (previousRequest != null) {
                                    previousRequest.notifyFinish();
                                }
                            }
                            // isCleaning set here is what onBackPressed reads, and pendingFinish
                            // is reset for the new request.
                            manager.isCleaning = true;
                            AppLog.debug(TAG, Decoder.decode(new byte[]{}, 223));
                            manager.splashRequest = adRequest;
                            manager.pendingFinish = false;
                            // The inflated layout is stored in manager.splashLayout and passed to
                            // options.showView in the same expression, so the host has it before
                            // the container is looked up inside it.
                            options.showView(manager.splashLayout = (RelativeLayout) View.inflate(AdManager2.getContext()
                                    .getApplication(), R.layout.hzn, null),
                                    StringDecoder.decode(new byte[]{}, 34));
                            manager.container = (FrameLayout) manager.splashLayout.findViewById(R.id.ci);
                            manager.splashLayout.setVisibility(View.VISIBLE);
                            manager.container.setVisibility(View.VISIBLE);
                            // The layout is also recorded in containers under the id of the
                            // request now held in splashRequest.
                            manager.containers.put(manager.splashRequest.getRequestId(), manager.splashLayout);
                            if (manager.splashLayout == null) {
                                String logTag2 = TAG;
                                StringBuilder sb2 = new StringBuilder();
                                StringAppender.appendDecodedFlag(new byte[]{}, 167, sb2, false);
                                AppLog.debug(logTag2, sb2.append(manager.splashLayout == null).toString());
                            } else {
                                // The SDK's splash view replaces anything left in the container,
                                // and SplashEventListener receives the manager so splash events
                                // act on this shared state.
                                View splashView = splashAd.getSplashView();
                                manager.container.removeAllViews();
                                manager.container.addView(splashView);
                                splashAd.setSplashAdListener(new SplashEventListener(manager));
                            }
                            // The ad is removed once it is attached, so opening the same request
                            // again finds no ad and this branch does nothing more.
                            splashAdManager.ads.remove(adRequest.getRequestId());
                        }
                        break;
                    }
                    AppLog.debug(TAG, Decoder.decode(new byte[]{}, 106));
                    adRequest.notifyOpenError("", StringDecoder.decode(new byte[]{}, 132));
                    break;
                }
            case 1:
                {
                    NativeAdCache mHeadlineNative = this.mHeadlineNative;
                    Objects.requireNonNull(mHeadlineNative);
                    if (options != null && options.getActivity() != null) {
                        // Showing needs both the native ad and its bitmap for this request; if
                        // either is missing, the branch only removes what is cached.
                        if (mHeadlineNative.nativeAds.get(adRequest.getRequestId()) != null
                                && mHeadlineNative.bitmaps.get(adRequest.getRequestId()) != null) {
                            NativeSplashAd splash = NativeSplashAd.getInstance();
                            TTNativeAd ttNativeAd = mHeadlineNative.nativeAds.get(adRequest.getRequestId());
                            Bitmap bitmap = mHeadlineNative.bitmaps.get(adRequest.getRequestId());
                            Objects.requireNonNull(splash);
                            // showSplash decides whether the splash can be placed on the top
                            // activity. On success, the adShown flag, read by onBackPressed and
                            // closeAD, and the owning request are recorded before the ad and
                            // bitmap are bound.
                            if (splash.showSplash(AdManager.getInstance().getTopActivity(), options)) {
                                splash.adShown = true;
                                splash.adSlot = adRequest;
                                splash.bindNativeAd(AdManager.getInstance().getTopActivity(), ttNativeAd, bitmap);
                            } else {
                                // If the splash cannot be shown, the request gets an open error
                                // and is finished in one step.
                                adRequest.notifyOpenError("", Decoder.decode(new byte[]{}, 173));
                                adRequest.notifyFinish();
                            }
                        }
                        // Both entries are removed whether or not the splash appeared, so each
                        // cached native ad can be opened at most once.
                        mHeadlineNative.nativeAds.remove(adRequest.getRequestId());
                        mHeadlineNative.bitmaps.remove(adRequest.getRequestId());
                        break;
                    }
                    AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, 110));
                    adRequest.notifyOpenError("", StringDecoder.decode(new byte[]{}, 181));
                    break;
                }
            case 2:
                {
                    ExpressAdCache headlineBanner = this.headlineBanner;
                    Objects.requireNonNull(headlineBanner);
                    // Non-bidding banners were refused in loadAD and are loaded now. The width
                    // rule and slot match the bidding load but without the preload type or prime
                    // settings, and NativeExpressAdListener also receives options.
                    if (!adRequest.isBidding()) {
                        Activity activity = AdManager.getInstance().getTopActivity();
                        AppLog.debug(TAG, Decoder.decode(new byte[]{}, 23) + adRequest.getCodeId());
                        AdManager2.getContext().getApplication().getResources().getDisplayMetrics();
                        float density = AdManager2.getContext().getApplication().getResources().getDisplayMetrics().density;
                        int pageIndex = SplashConfig.getInstance().getPageIndex();
                        Point size = new Point();
                        activity.getWindowManager().getDefaultDisplay().getSize(size);
                        AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, 27) + size.x);
                        int w;
                        if (pageIndex == 0) {
                            int x = size.x;
                            w = x * 13 / 32;
                            Math.round(x / 6.4F / 2.0F);
                            AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, 87));
                        } else {
                            AppLog.debug(TAG, Decoder.decode(new byte[]{}, 96));
                            w = size.x;
                            Math.round(w / 6.4F);
                        }
                        AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, 183) + w);
                        int dpWidth = ExpressAdCache.dpToPx(w);
                        AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, 79) + dpWidth);
                        AdSlot adSlot = new AdSlot.Builder().setCodeId(adRequest.getCodeId()).setSupportDeepLink(true)
                                .setAdCount(1).setExpressViewAcceptedSize(dpWidth, 55.0F)
                                .setImageAcceptedSize(640, 100).build();
                        TTAdSdk.getAdManager().createAdNative(AdManager2.getContext().getApplication())
                                .loadBannerExpressAd(adSlot, new NativeExpressAdListener(headlineBanner, adRequest, options));
                        break;
                    }
                    if (options != null && options.getActivity() != null) {
                        AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, 50));
                        // A paused context refuses the open with an error rather than rendering in
                        // the background.
                        if (AdManager2.getContext().isPaused()) {
                            adRequest.notifyOpenError("", Decoder.decode(new byte[]{}, 70));
                            AppLog.debug(TAG, Decoder.decode(new byte[]{}, 122));
                            break;
                        }
                        TTNativeExpressAd expressAd = headlineBanner.expressAds.get(adRequest.getRequestId());
                        if (expressAd != null && adRequest.isBidding()) {
                            expressAd.win((double) AdConfigLoader.jitterDown((Integer) expressAd.getMediaExtraInfo()
                                    .get(StringDecoder.decode(new byte[]{}, 120))));
                        }
                        // With MODE_NONE the cached ad gets no listeners and is not rendered.
                        // Otherwise interaction and dislike callbacks, bound to the cache and
                        // request, are attached before render.
                        if (adRequest.getMode() != AdSlot2.MODE_NONE) {
                            expressAd.setExpressInteractionListener(new ExpressAdListener(headlineBanner, adRequest, options));
                            expressAd.setDislikeCallback(options.getActivity(), new AdDislikeCallback(headlineBanner, adRequest));
                            expressAd.render();
                        }
                        break;
                    }
                    AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, 35));
                    adRequest.notifyOpenError("", StringDecoder.decode(new byte[]{}, 116));
                    break;
                }
            case 3:
                {
                    NativeAdCache mHeadlineNative = this.mHeadlineNative;
                    // active is set on the cache before the native ad load starts. ActivityHolder
                    // receives cache, request and options, so this type is loaded only when it is
                    // opened, at 690 by 690.
                    mHeadlineNative.active = true;
                    AdSlot adSlot = new AdSlot.Builder().setCodeId(adRequest.getCodeId()).setAdCount(1)
                            .setSupportDeepLink(true).setImageAcceptedSize(690, 690).build();
                    TTAdSdk.getAdManager().createAdNative(AdManager2.getContext().getApplication())
                            .loadNativeAd(adSlot, new ActivityHolder(mHeadlineNative, adRequest, options));
                    break;
                }
            case 6:
                {
                    NativeAdCache nativeAdCache = this.mHeadlineNative;
                    // The holder is removed before any check, so each prepared native ad can be
                    // opened only once, even when the open fails.
                    NativeAdData holder = nativeAdCache.holders.get(adRequest.getRequestId());
                    nativeAdCache.holders.remove(adRequest.getRequestId());
                    String message;
                    if (holder != null) {
                        if (options != null && AdManager.getInstance().getTopActivity() != null) {
                            int mWidth = (int) (0 * 0.8);
                            NativeAdView adView = new NativeAdView(AdManager.getInstance().getTopActivity());
                            // The view is rendered from the holder using the cache's adHeight, and
                            // its close click goes to ActionCallback for this request.
                            adView.renderView(holder, mWidth, nativeAdCache.adHeight);
                            adView.setClickCloseListener(new ActionCallback(adRequest));
                            ArrayList<View> views = new ArrayList<>();
                            views.add(adView);
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mWidth, nativeAdCache.adHeight);
                            params.gravity = Gravity.CENTER;
                            // The holder is given the rendered view and a one-element list holding
                            // the same view.
                            holder.addToParent(adView, views, null);
                            break;
                        }
                        message = Decoder.decode(new byte[]{}, 176);
                    } else {
                        message = StringDecoder.decode(new byte[]{}, 0);
                    }
                    // The message depends on which check failed: the holder was missing, or
                    // options or the top activity was.
                    adRequest.notifyOpenError("", message);
                    break;
                }
            case 7:
            case 8:
                {
                    FullScreenVideoLoader mHeadlinePlaqueVideo = this.mHeadlinePlaqueVideo;
                    TTFullScreenVideoAd fullScreenVideoAd = mHeadlinePlaqueVideo.adsByRequest.get(adRequest.getRequestId());
                    // The win price comes from the full-screen ad's media extra info through
                    // jitterDown, as in the other formats.
                    if (adRequest.isBidding() && fullScreenVideoAd != null) {
                        fullScreenVideoAd.win((double) AdConfigLoader.jitterDown((Integer) fullScreenVideoAd.getMediaExtraInfo()
                                .get(StringDecoder.decode(new byte[]{}, 37))));
                    }
                    String logTag2;
                    String message;
                    // Without a cached ad, or without an activity in options, the failure is only
                    // logged through debugTraced; the request gets no open error here.
                    if (fullScreenVideoAd != null) {
                        if (options != null && options.getActivity() != null) {
                            // FullScreenAdListener receives the loader and the request; the ad is
                            // shown on AdManager's top activity, not on the activity from options.
                            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new FullScreenAdListener(mHeadlinePlaqueVideo, adRequest));
                            fullScreenVideoAd.showFullScreenVideoAd(AdManager.getInstance().getTopActivity());
                            break;
                        }
                        logTag2 = TAG;
                        message = Decoder.decode(new byte[]{}, 157);
                    } else {
                        logTag2 = TAG;
                        message = Decoder.decode(new byte[]{}, 101);
                    }
                    AppLog.debugTraced(logTag2, message);
                    break;
                }
            case 9:
                {
                    RewardVideoLoader mHeadlineVideo = this.mHeadlineVideo;
                    TTRewardVideoAd rewardVideoAd = mHeadlineVideo.adCache.get(adRequest.getRequestId());
                    if (adRequest.isBidding() && rewardVideoAd != null) {
                        rewardVideoAd.win((double) AdConfigLoader.jitterDown((Integer) rewardVideoAd.getMediaExtraInfo()
                                .get(Decoder.decode(new byte[]{}, 96))));
                    }
                    String logTag2;
                    String message;
                    if (rewardVideoAd != null) {
                        if (options != null && options.getActivity() != null) {
                            AppLog.debugTraced(TAG, Decoder.decode(new byte[]{}, 49));
                            // Reward, interaction and download listeners are attached before
                            // showing, and RewardVideoShower runs the show on the top activity's
                            // UI thread.
                            rewardVideoAd.setRewardAdInteractionListener(new RewardVideoListener(mHeadlineVideo, adRequest, rewardVideoAd));
                            rewardVideoAd.setDownloadListener(new DownloadLogger());
                            AdManager.getInstance().getTopActivity()
                                    .runOnUiThread(new RewardVideoShower(rewardVideoAd));
                            break;
                        }
                        logTag2 = TAG;
                        message = StringDecoder.decode(new byte[]{}, 41);
                    } else {
                        logTag2 = TAG;
                        message = StringDecoder.decode(new byte[]{}, 107);
                    }
                    // As in the full-screen branch, a missing ad or activity is only logged and
                    // the request is not notified.
                    AppLog.debugTraced(logTag2, message);
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Starts the launch splash outside the AdSlot2 flow. A biddingType equal to the decoded value
     * uses an express splash held by AdViewHolder. Any other value uses the native splash in
     * NativeSplashAd, which loads a feed ad only after its layout is shown and both ids are
     * non-empty.
     */
    @Override
    public void openSplash(String codeId, String appId, String model, String biddingType) {
        // biddingType must not be null, since equals is called on it.
        boolean equals = biddingType.equals(Decoder.decode(new byte[]{}, 231));
        int i = 0;
        if (equals) {
            // AdViewHolder is built on first use. instance is read after construction, and
            // requireNonNull throws if it is still null.
            if (AdViewHolder.instance == null) {
                new AdViewHolder();
            }
            AdViewHolder splashAd = AdViewHolder.instance;
            Objects.requireNonNull(splashAd);
            String tag = TAG;
            StringBuilder sb = new StringBuilder();
            StringAppender.appendDecoded(new byte[]{}, 145, sb, codeId);
            StringAppender.appendDecoded(new byte[]{}, 89, sb, appId);
            AppLog.debug(tag,
                    sb.append(StringDecoder.decode(new byte[]{}, 40))
                    .append(model).toString());
            // slotId and shown are reset on every call, so a repeated openSplash starts from a
            // cleared state.
            splashAd.slotId = codeId;
            splashAd.shown = false;
            // A layout with id wff already in the top activity is reused. Otherwise the splash
            // layout is inflated and added at full size (-1 is MATCH_PARENT in both directions) to
            // a container that the context finds by name.
            if ((splashAd.adView = (RelativeLayout) AdManager.getInstance()
                    .getTopActivity().findViewById(R.id.wff)) == null) {
                splashAd.adView = (RelativeLayout) View.inflate(AdManager.getInstance()
                        .getTopActivity(), R.layout.hzn, null);
                AdManager2.getContext().findContainer(StringDecoder.decode(new byte[]{}, 69))
                        .addView(splashAd.adView, new ViewGroup.LayoutParams(-1, -1));
            }
            splashAd.container = (FrameLayout) splashAd.adView.findViewById(R.id.ci);
            // When SplashConfig supplies a default view, it goes into the container before the ad
            // loads.
            View v = SplashConfig.getInstance()
                    .createDefaultView(AdManager.getInstance().getTopActivity(), false);
            if (v != null) {
                splashAd.container.addView(v);
            }
            splashAd.container.setVisibility(View.VISIBLE);
            splashAd.container.setOnClickListener(new NoOpClickListener());
            splashAd.adView.setVisibility(View.VISIBLE);
            // The SDK is initialized with appId before the slot is built and the load begins.
            AdSdkManager.getInstance().initAds(appId);
            AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, 159));
            Activity activity = AdManager.getInstance().getTopActivity();
            DisplayUtils.getScreenWidthDp(AdManager2.getContext().getApplication());
            // The accepted image size is the screen width in pixels by the screen height plus a
            // named dimension, plus 100 more. For example, width 1080, height 2340 and a dimension
            // of 0 give 1080 by 2440.
            int imageWidth = AdManager2.getContext().getApplication().getApplicationContext().getResources()
                    .getDisplayMetrics().widthPixels;
            Context application = AdManager2.getContext().getApplication();
            float screenHeight = application.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
            int imageHeight = (int) (DisplayUtils.getNamedDimension(application) + screenHeight);
            DisplayUtils.pxToDp(AdManager2.getContext().getApplication(), imageHeight);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setImageAcceptedSize(imageWidth, imageHeight + 100)
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .setSupportDeepLink(true)
                    .build();
            AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, 69));
            // The splash is loaded from the top activity captured above, and 5000 is the load
            // timeout argument of loadSplashAd, in milliseconds.
            TTAdSdk.getAdManager().createAdNative(activity)
                    .loadSplashAd(adSlot, new SplashAdListener(splashAd), 5000);
        } else {
            NativeSplashAd splash = NativeSplashAd.getInstance();
            Objects.requireNonNull(splash);
            AppLog.debug(StringDecoder.decode(new byte[]{}, 139), StringDecoder.decode(new byte[]{}, 251));
            // For the native splash, nothing further happens when showSplash refuses. On success
            // adShown is set, so onBackPressed starts returning true.
            if (splash.showSplash(AdManager.getInstance().getTopActivity(), null)) {
                splash.adShown = true;
                String tag = TAG;
                StringBuilder sb = new StringBuilder();
                StringAppender.appendDecodedValue(new byte[]{}, 149, sb, appId);
                AppLog.debug(tag,
                        sb.append(StringDecoder.decode(new byte[]{}, 55))
                        .append(codeId).toString());
                // i records whether both ids are non-empty. If either is null or empty, the splash
                // is closed and any pending request gets an open error and is finished.
                if (codeId != null && codeId.length() != 0 && appId != null && appId.length() != 0) {
                    i = 1;
                } else {
                    splash.closeSplash(false);
                }
                if (i == 0) {
                    AdSlot2 pendingRequest = splash.adSlot;
                    if (pendingRequest != null) {
                        pendingRequest.notifyOpenError("", Decoder.decode(new byte[]{}, 224));
                        splash.adSlot.notifyFinish();
                    }
                } else {
                    AdSdkManager.getInstance().initAds(appId);
                    Activity activity = AdManager.getInstance().getTopActivity();
                    // The image size depends on isLandscape: 1080 by 1920 when it is true, 1920 by
                    // 1080 when false, and one ad is requested.
                    AdSlot adSlot = (splash.isLandscape
                            ? new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true)
                            .setImageAcceptedSize(1080, 1920)
                            : new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true)
                            .setImageAcceptedSize(1920, 1080)).setAdCount(1).build();
                    // The code id is stored on the splash, and AdContainer receives the splash,
                    // code id and activity to handle the feed ad result.
                    splash.adSlotId = codeId;
                    TTAdSdk.getAdManager().createAdNative(activity)
                            .loadFeedAd(adSlot, new AdContainer(splash, codeId, activity));
                }
            }
        }
    }

    /**
     * No availability check is performed; the request is left untouched.
     */
    @Override
    public void checkAD(AdSlot2 adRequest) {
    }

    @Override
    public String getName() {
        // The provider name is decoded on every call.
        return StringDecoder.decode(new byte[]{}, 198);
    }

    /**
     * Every helper must exist before any other override runs, because the other methods
     * dereference these fields and requireNonNull turns a missing one into NullPointerException.
     * The helpers are created before super.init, and a repeated call replaces them with empty
     * ones, dropping any cached ads.
     */
    @Override
    public boolean init(Activity activity) {
        mHeadlineVideo = new RewardVideoLoader();
        mHeadlineMsgNative = new FeedAdLoader();
        mHeadlinePlaqueVideo = new FullScreenVideoLoader();
        mHeadlineNative = new NativeAdCache();
        headlineMsgModel = new AdPlugin();
        headlineDraw = new ExpressDrawLoader();
        headlineBanner = new ExpressAdCache();
        super.init(activity);
        return true;
    }

    @Override
    public void loadAdSource(ParamStore adSource) {
        // The device id is logged, then the SDK is initialized with the source's app key, the same
        // initAds call that openSplash makes with its appId.
        AppLog.debug(TAG, Decoder.decode(new byte[]{}, 237) + DeviceUtils.getDeviceId());
        AdSdkManager.getInstance().initAds(adSource.getAppKey());
    }

    @Override
    public boolean onBackPressed() {
        // The non-short-circuit | reads both singletons. The result is true when
        // SplashAdManager.isCleaning, set in openAD's splash branch, or NativeSplashAd.adShown,
        // set when a native splash shows and cleared in closeAD, is true.
        return SplashAdManager.getInstance().isCleaning | NativeSplashAd.getInstance().adShown;
    }
}
