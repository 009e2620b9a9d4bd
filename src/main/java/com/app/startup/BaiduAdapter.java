/*
 * Connects the Baidu mobile ads SDK to the app's ad manager by implementing the BaseAdProvider
 * callbacks. loadAdSource initializes the SDK, guarded by a process-wide flag; init creates one
 * manager per ad format. loadAD then requests ads that those managers cache by slot id, and openAD
 * takes the cached ad out, may report a winning bid, and shows it. clearTimeOutAd reports a lost
 * bid or drops a cached ad that was never shown. openSplash is a separate path that loads and
 * shows a splash straight into a shared overlay, and init must run before the load, open and clear
 * calls because the manager fields start as null.
 */
package com.app.startup;

import ad.baidu.AdContainerHolder;
import ad.baidu.AdFlags;
import ad.baidu.BaiduAdInitializer;
import ad.baidu.BiddingAdBase;
import ad.baidu.ExpressAdLoader;
import ad.baidu.ExpressBidHolder;
import ad.baidu.ExpressInterstitialManager;
import ad.baidu.FeedAdLoader;
import ad.baidu.FullScreenVideoManager;
import ad.baidu.NativeBidHolder;
import ad.baidu.RewardVideoManager;
import ad.baidu.SdkInitListener;
import ad.baidu.SplashAdListener;
import ad.baidu.SplashBidController;
import app.link.xmlconfig.SplashConfig;
import ad.util.log.AppLog;
import ad.util.log.ThreadUtils;
import ad.manager.AdManager2;
import ad.manager.AdSlot2;
import ad.manager.BaseAdProvider;
import ad.manager.BridgeHost;
import ad.manager.ParamStore;
import ad.box.impl.AdConfigLoader;
import app.analytics.core.SocialManager;
import app.text.codec.impl.strings.Decoder;
import ad.text.format.TextHelper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.codec.text.util.StringDecoder;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.dlsj.hojjdt.R;

public class BaiduAdapter extends BaseAdProvider {
    private static final String adapterName = Decoder.decode(new byte[]{}, 148);
    public static String TAG = "ad-baidu";
    /**
     * Each manager owns a map of loaded ads keyed by slot id. loadAD fills that map, and openAD
     * and clearTimeOutAd read and remove entries from it.
     */
    private NativeBidHolder baiduNative = null;
    private SplashBidController baiduSplash = null;
    private ExpressInterstitialManager baiduPlaque = null;
    private RewardVideoManager baiduRewardVideo = null;
    private FullScreenVideoManager baiduPlaqueVideo = null;
    private ExpressBidHolder baiduNativeModel = null;
    private boolean inited = false;

    @Override
    public String getName() {
        return Decoder.decode(new byte[]{}, 51);
    }

    @Override
    public boolean init(Activity activity) {
        // Every call builds fresh managers and replaces the old ones, so any ads cached in the
        // previous managers are no longer reachable from this adapter.
        this.baiduNative = new NativeBidHolder();
        this.baiduSplash = new SplashBidController();
        this.baiduPlaque = new ExpressInterstitialManager();
        this.baiduRewardVideo = new RewardVideoManager();
        this.baiduPlaqueVideo = new FullScreenVideoManager();
        this.baiduNativeModel = new ExpressBidHolder();
        super.init(activity);
        return true;
    }

    /**
     * Unlike loadAD, this path initializes the SDK on every call with the given tag as app id,
     * without the AdFlags guard used in loadAdSource. It then loads and shows the splash at once
     * instead of caching it for openAD.
     */
    @Override
    public void openSplash(String placementId, String tag, String script, String config) {
        AppLog.info(TAG, Decoder.decode(new byte[]{}, 21) + placementId);
        // the constructor registers itself as the shared instance
        if (AdContainerHolder.instance == null) {
            new AdContainerHolder();
        }
        AdContainerHolder holder = AdContainerHolder.instance;
        new BDAdConfig.Builder().putExtraParam(Decoder.decode(new byte[]{}, 86), Decoder.decode(new byte[]{}, 194)).putExtraParam(Decoder.decode(new byte[]{}, 108), Decoder.decode(new byte[]{}, 103)).setAppsid(tag).build(AdManager2.getContext().getApplication()).init();
        // The container is inflated and attached only once per holder, and later calls reuse it.
        // The -1, -1 layout params are MATCH_PARENT for width and height, so the container fills
        // the whole group it is added to.
        if (holder.container == null) {
            holder.container = (RelativeLayout) View.inflate(AdManager2.getContext().getTopActivity(), R.layout.cgo, null);
            AdManager2.getContext().findViewGroup(Decoder.decode(new byte[]{}, 123)).addView(holder.container, new ViewGroup.LayoutParams(-1, -1));
        }
        holder.overlayLayout = (RelativeLayout) holder.container.findViewById(R.id.ci);
        // The default view is placed in the overlay before the request is made, so it is on screen
        // while the splash loads; loadAndShow later renders the ad into the same overlay.
        View defaultView = SplashConfig.getInstance().createDefaultView(AdManager2.getContext().getTopActivity(), false);
        holder.overlayLayout.addView(defaultView);
        holder.overlayLayout.setVisibility(View.VISIBLE);
        holder.container.setVisibility(View.VISIBLE);
        // The request asks for a 720 by 1280 portrait creative, the same size the loadAD splash
        // branch requests.
        RequestParameters.Builder adParamsBuilder = new RequestParameters.Builder().setHeight(1280).setWidth(720).addExtra(Decoder.decode(new byte[]{}, 15), Decoder.decode(new byte[]{}, 214)).addExtra(Decoder.decode(new byte[]{}, 110), StringDecoder.decode(new byte[]{}, 232)).addExtra(StringDecoder.decode(new byte[]{}, 92), Decoder.decode(new byte[]{}, 42)).addExtra(Decoder.decode(new byte[]{}, 201), Decoder.decode(new byte[]{}, 248));
        // The listener receives the holder and the placement id, so its callbacks can act on the
        // same container and overlay set up above.
        SplashAd splashAdEvent = new SplashAd(AdManager2.getContext().getTopActivity(), placementId, adParamsBuilder.build(), new SplashAdListener(holder, placementId));
        splashAdEvent.loadAndShow(holder.overlayLayout);
    }

    @Override
    public void loadAdSource(ParamStore extInfo) {
        AppLog.info(TAG, Decoder.decode(new byte[]{}, 129));
        String secKey = extInfo.getTertiary();
        AppLog.debug(TAG, Decoder.decode(new byte[]{}, 157) + secKey);
        // AdFlags.enabled is static, so only the first call that passes this check initializes the
        // SDK for the whole process. A null key returns before the flag is set, so a later call
        // with a key can still initialize; an empty string passes the check.
        if (AdFlags.enabled || secKey == null) {
            return;
        }
        AdFlags.enabled = true;
        // The builder chain sets the app id, extra params, download dialog settings and the init
        // listener, and then builds against the application context; init runs only when a config
        // object comes back.
        BDAdConfig baiduConfig = new BDAdConfig.Builder().setAppsid(secKey).putExtraParam(Decoder.decode(new byte[]{}, 79), Decoder.decode(new byte[]{}, 57)).putExtraParam(Decoder.decode(new byte[]{}, 63), Decoder.decode(new byte[]{}, 114)).setDialogParams(new BDDialogParams.Builder().setDlDialogType(0).setDlDialogAnimStyle(1).build()).setBDAdInitListener(new SdkInitListener()).build(AdManager2.getContext().getApplication());
        if (baiduConfig != null) {
            baiduConfig.init();
        }
        AppLog.debug(TAG, Decoder.decode(new byte[]{}, 202));
        // The registration sits inside a catch of Throwable, so any failure there, including a
        // class that cannot load, is only logged and the permission settings below still run.
        try {
            SocialManager.getInstance().registerWxConfigCallback(new BaiduAdInitializer(secKey));
        } catch (Throwable th) {
            AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, 6));
        }
        // These static switches let the SDK read the device id, location, storage and
        // installed-app list. They are set after init and apply to every later request.
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        MobadsPermissionSettings.setPermissionLocation(true);
        MobadsPermissionSettings.setPermissionStorage(true);
        MobadsPermissionSettings.setPermissionAppList(true);
    }

    @Override
    public void loadAD(final AdSlot2 adParam) {
        String code = adParam.getType();
        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, 183) + code);
        // This is a string switch written as a hash lookup followed by equals. A hash match with a
        // different string breaks out, just like an unknown type, and ends at the reportLoadError
        // call at the bottom; every handled type returns first.
        switch (code.hashCode()) {
            case -985760068:
                if (code.equals(StringDecoder.decode(new byte[]{}, 192))) {
                    this.baiduPlaque.loadAd(adParam);
                    return;
                }
                break;
            case -895866265:
                if (code.equals(StringDecoder.decode(new byte[]{}, 161))) {
                    // Splash, reward and full-screen requests are deferred by 500 ms through
                    // postDelayed2, so loadAD returns before the request starts and results come
                    // back only through the listeners.
                    ThreadUtils.postDelayed2(new Runnable() {
                        @Override
                        public void run() {
                            SplashBidController baiduSplash = BaiduAdapter.this.baiduSplash;
                            // currentAdInfo is set before the request so the shared splash
                            // interactionListener can attribute its callbacks; it holds only the
                            // most recent splash slot.
                            baiduSplash.currentAdInfo = adParam;
                            RequestParameters adParams = new RequestParameters.Builder().setHeight(1280).setWidth(720).addExtra(StringDecoder.decode(new byte[]{}, 98), StringDecoder.decode(new byte[]{}, 29)).addExtra(StringDecoder.decode(new byte[]{}, 173), StringDecoder.decode(new byte[]{}, 155)).addExtra(Decoder.decode(new byte[]{}, 199), Decoder.decode(new byte[]{}, 208)).addExtra(StringDecoder.decode(new byte[]{}, 13), Decoder.decode(new byte[]{}, 68)).build();
                            AppLog.debug(BaiduAdapter.TAG, adParam.getPlacementId() + Decoder.decode(new byte[]{}, 21) + (AdManager2.getContext().getTopActivity() == null));
                            SplashAd mSplashAd = new SplashAd(AdManager2.getContext().getTopActivity(), adParam.getPlacementId(), adParams, baiduSplash.interactionListener);
                            // The ad is stored by slot id before load is called, so openAD and
                            // clearTimeOutAd can find it under the same key later.
                            baiduSplash.splashAds.put(adParam.getSlotId(), mSplashAd);
                            mSplashAd.load();
                        }
                    }, 500L);
                    return;
                }
                break;
            case 108417:
                if (code.equals(Decoder.decode(new byte[]{}, 170))) {
                    NativeBidHolder nativeBidHolder = this.baiduNative;
                    // Native and express requests run without delay. Each uses a new
                    // BaiduNativeManager on the application context, and the loader gets the
                    // holder and slot so it can file its responses under that slot.
                    BaiduNativeManager nativeAdManager = new BaiduNativeManager(AdManager2.getContext().getApplication(), adParam.getPlacementId());
                    RequestParameters adParams = new RequestParameters.Builder().downloadAppConfirmPolicy(3).build();
                    FeedAdLoader adsLoader = new FeedAdLoader(nativeBidHolder, adParam);
                    nativeAdManager.loadFeedAd(adParams, adsLoader);
                    return;
                }
                break;
            case 112202875:
                if (code.equals(StringDecoder.decode(new byte[]{}, 215))) {
                    ThreadUtils.postDelayed2(new Runnable() {
                        @Override
                        public void run() {
                            BaiduAdapter.this.baiduRewardVideo.loadAd(adParam);
                        }
                    }, 500L);
                    return;
                }
                break;
            case 115328330:
                if (code.equals(StringDecoder.decode(new byte[]{}, 128))) {
                    ExpressBidHolder expressBidHolder = this.baiduNativeModel;
                    BaiduNativeManager nativeAdManager = new BaiduNativeManager(AdManager2.getContext().getApplication(), adParam.getPlacementId());
                    RequestParameters adParams = new RequestParameters.Builder().downloadAppConfirmPolicy(3).build();
                    ExpressAdLoader adsLoader = new ExpressAdLoader(expressBidHolder, adParam);
                    nativeAdManager.loadExpressAd(adParams, adsLoader);
                    return;
                }
                break;
            case 433879839:
                if (code.equals(Decoder.decode(new byte[]{}, 182))) {
                    ThreadUtils.postDelayed2(new Runnable() {
                        @Override
                        public void run() {
                            BaiduAdapter.this.baiduPlaqueVideo.loadAd(adParam);
                        }
                    }, 500L);
                    return;
                }
                break;
            default:
                break;
        }
        adParam.reportLoadError("", StringDecoder.decode(new byte[]{}, 115));
    }

    @Override
    public void openAD(AdSlot2 showAdSlot, BridgeHost hostContainer) {
        String code = showAdSlot.getType();
        StringBuilder builder = new StringBuilder();
        TextHelper.appendDecoded(new byte[]{}, 239, builder, code);
        AppLog.info(TAG, builder.append(Decoder.decode(new byte[]{}, 37)).append(showAdSlot.getSlotId()).toString());
        // This uses the same hash-then-equals dispatch as loadAD. There is no case here for the
        // express type that loadAD handles under hash 115328330, so that type falls to the default
        // branch and reports an open error.
        switch (code.hashCode()) {
            case -985760068:
                if (code.equals(StringDecoder.decode(new byte[]{}, 92))) {
                    ExpressInterstitialManager expressInterstitialManager = this.baiduPlaque;
                    expressInterstitialManager.currentSlot = showAdSlot;
                    // The ad is looked up by slot id and removed whether or not it was found, so
                    // each cached ad can be shown at most once; a second openAD for the same slot
                    // reports an open error.
                    ExpressInterstitialAd baiduAd = expressInterstitialManager.ads.get(showAdSlot.getSlotId());
                    if (baiduAd != null) {
                        // For auto-close slots, the ad's ECPM string is parsed as an int, lowered
                        // through AdConfigLoader.jitterDown, and reported as the winning price
                        // before show. An empty ECPM skips the report but still shows the ad. A
                        // non-numeric ECPM makes the parse throw before show is reached.
                        if (showAdSlot.isAutoClose()) {
                            Object ecpmObj = baiduAd.getECPMLevel();
                            if (!TextUtils.isEmpty((CharSequence) ecpmObj)) {
                                ecpmObj = Integer.valueOf(AdConfigLoader.jitterDown(Integer.valueOf((String) ecpmObj).intValue()));
                                baiduAd.biddingSuccess(BiddingAdBase.buildBiddingParams(Decoder.decode(new byte[]{}, 68), true, ((Integer) ecpmObj).intValue()), null);
                            }
                        }
                        baiduAd.show(hostContainer.getActivity());
                    } else {
                        showAdSlot.reportOpenError(StringDecoder.decode(new byte[]{}, 49), StringDecoder.decode(new byte[]{}, 155));
                    }
                    this.baiduPlaque.ads.remove(showAdSlot.getSlotId());
                    return;
                }
                showAdSlot.reportOpenError("", Decoder.decode(new byte[]{}, 106));
                return;
            case -895866265:
                if (code.equals(StringDecoder.decode(new byte[]{}, 40))) {
                    SplashBidController baiduSplash2 = this.baiduSplash;
                    baiduSplash2.adListener = showAdSlot;
                    // The host activity is checked before the cached ad is taken, so when it is
                    // missing the splash stays in the map for a later attempt or for
                    // clearTimeOutAd.
                    if (hostContainer == null || hostContainer.getActivity() == null) {
                        AppLog.debug(TAG, Decoder.decode(new byte[]{}, 66));
                        showAdSlot.reportOpenError("", Decoder.decode(new byte[]{}, 170));
                        return;
                    }
                    // The ad is taken and removed in one step, so the slot's entry is gone even
                    // when the lookup returned null.
                    baiduSplash2.splashAd = baiduSplash2.splashAds.get(showAdSlot.getSlotId());
                    this.baiduSplash.splashAds.remove(showAdSlot.getSlotId());
                    if (this.baiduSplash.splashAd != null) {
                        if (showAdSlot.isAutoClose()) {
                            Object ecpmObj2 = this.baiduSplash.splashAd.getECPMLevel();
                            if (!TextUtils.isEmpty((CharSequence) ecpmObj2)) {
                                SplashAd splashAd = this.baiduSplash.splashAd;
                                ecpmObj2 = Integer.valueOf(AdConfigLoader.jitterDown(Integer.parseInt((String) ecpmObj2)));
                                splashAd.biddingSuccess(BiddingAdBase.buildBiddingParams(Decoder.decode(new byte[]{}, 244), true, ((Integer) ecpmObj2).intValue()), null);
                            }
                        }
                        AppLog.debug(TAG, Decoder.decode(new byte[]{}, 247));
                        // A new container is inflated for each show and handed to the host before
                        // the splash is shown inside it, so nothing is reused from earlier splash
                        // shows.
                        this.baiduSplash.adContainer = (RelativeLayout) View.inflate(AdManager2.getContext().getTopActivity(), R.layout.cgo, null);
                        hostContainer.showView(this.baiduSplash.adContainer, Decoder.decode(new byte[]{}, 8));
                        this.baiduSplash.splashAd.show(this.baiduSplash.adContainer);
                        return;
                    }
                    AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, 13));
                    showAdSlot.reportOpenError("", Decoder.decode(new byte[]{}, 23));
                    return;
                }
                showAdSlot.reportOpenError("", Decoder.decode(new byte[]{}, 106));
                return;
            case 108417:
                // this type has nothing to show here
                if (code.equals(Decoder.decode(new byte[]{}, 121))) {
                    return;
                }
                showAdSlot.reportOpenError("", Decoder.decode(new byte[]{}, 106));
                return;
            case 112202875:
                if (code.equals(Decoder.decode(new byte[]{}, 217))) {
                    RewardVideoManager rewardVideoManager = this.baiduRewardVideo;
                    // currentSlot is set before the lookup, so the reward manager's callbacks
                    // refer to this slot even when no ad is found. Reward show takes no activity,
                    // unlike the interstitial branch.
                    rewardVideoManager.currentSlot = showAdSlot;
                    RewardVideoAd rewardAd = rewardVideoManager.rewardAds.get(showAdSlot.getSlotId());
                    if (rewardAd != null) {
                        if (showAdSlot.isAutoClose()) {
                            Object ecpmObj3 = rewardAd.getECPMLevel();
                            if (!TextUtils.isEmpty((CharSequence) ecpmObj3)) {
                                ecpmObj3 = Integer.valueOf(AdConfigLoader.jitterDown(Integer.valueOf((String) ecpmObj3).intValue()));
                                rewardAd.biddingSuccess(BiddingAdBase.buildBiddingParams(StringDecoder.decode(new byte[]{}, 143), true, ((Integer) ecpmObj3).intValue()), null);
                            }
                        }
                        rewardAd.show();
                    } else {
                        showAdSlot.reportOpenError(StringDecoder.decode(new byte[]{}, 24), Decoder.decode(new byte[]{}, 80));
                    }
                    this.baiduRewardVideo.rewardAds.remove(showAdSlot.getSlotId());
                    return;
                }
                showAdSlot.reportOpenError("", Decoder.decode(new byte[]{}, 106));
                return;
            case 433879839:
                if (code.equals(StringDecoder.decode(new byte[]{}, 69))) {
                    FullScreenVideoManager fullScreenVideoManager = this.baiduPlaqueVideo;
                    // This is the same flow as the reward branch: set the slot, bid-report
                    // auto-close ads, show the ad, and then remove the entry whatever happened.
                    fullScreenVideoManager.currentSlot = showAdSlot;
                    FullScreenVideoAd rewardAd2 = fullScreenVideoManager.fullScreenAds.get(showAdSlot.getSlotId());
                    if (rewardAd2 != null) {
                        if (showAdSlot.isAutoClose()) {
                            Object ecpmObj4 = rewardAd2.getECPMLevel();
                            if (!TextUtils.isEmpty((CharSequence) ecpmObj4)) {
                                ecpmObj4 = Integer.valueOf(AdConfigLoader.jitterDown(Integer.parseInt((String) ecpmObj4)));
                                rewardAd2.biddingSuccess(BiddingAdBase.buildBiddingParams(StringDecoder.decode(new byte[]{}, 169), true, ((Integer) ecpmObj4).intValue()), null);
                            }
                        }
                        rewardAd2.show();
                    } else {
                        showAdSlot.reportOpenError(StringDecoder.decode(new byte[]{}, 91), StringDecoder.decode(new byte[]{}, 154));
                    }
                    this.baiduPlaqueVideo.fullScreenAds.remove(showAdSlot.getSlotId());
                    return;
                }
                showAdSlot.reportOpenError("", Decoder.decode(new byte[]{}, 106));
                return;
            default:
                showAdSlot.reportOpenError("", Decoder.decode(new byte[]{}, 106));
                return;
        }
    }

    /**
     * This does nothing, so availability checks routed to this adapter have no effect.
     */
    @Override
    public void checkAD(AdSlot2 adParam) {
    }

    @Override
    public void closeAD(AdSlot2 adSlot2) {
        String type = adSlot2.getType();
        // Only one type is closed through the slot; every other type is logged and returns without
        // calling close.
        if (!type.equals(StringDecoder.decode(new byte[]{}, 95))) {
            AppLog.info(Decoder.decode(new byte[]{}, 126), Decoder.decode(new byte[]{}, 14));
            return;
        }
        AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, 41));
        adSlot2.close();
    }

    @Override
    public void clearTimeOutAd(AdSlot2 showAdSlot) {
        String type = showAdSlot.getType();
        // c starts at 65535, which matches none of the indices 0 to 5, so an unknown type or a
        // hash collision passes every check below and returns at the c != 5 test. The switch only
        // maps the type to an index, and the if chain performs the action.
        char c = 65535;
        switch (type.hashCode()) {
            case -985760068:
                if (type.equals(Decoder.decode(new byte[]{}, 164))) {
                    c = 0;
                    break;
                }
                break;
            case -895866265:
                if (type.equals(StringDecoder.decode(new byte[]{}, 142))) {
                    c = 1;
                    break;
                }
                break;
            case 108417:
                if (type.equals(Decoder.decode(new byte[]{}, 239))) {
                    c = 2;
                    break;
                }
                break;
            case 112202875:
                if (type.equals(StringDecoder.decode(new byte[]{}, 163))) {
                    c = 3;
                    break;
                }
                break;
            case 115328330:
                if (type.equals(Decoder.decode(new byte[]{}, 152))) {
                    c = 4;
                    break;
                }
                break;
            case 433879839:
                if (type.equals(Decoder.decode(new byte[]{}, 209))) {
                    c = 5;
                    break;
                }
                break;
        }
        // Interstitial, splash, reward and full-screen ads always report a failed bid against
        // their own map; native and express depend on isAutoClose instead.
        if (c == 0) {
            this.baiduPlaque.reportBiddingFail(this.baiduPlaque.ads, showAdSlot);
            return;
        }
        if (c == 1) {
            this.baiduSplash.reportBiddingFail(this.baiduSplash.splashAds, showAdSlot);
            return;
        }
        if (c == 2) {
            // bidding slots report the loss, others just drop the cached ad
            if (showAdSlot.isAutoClose()) {
                this.baiduNative.reportBiddingFail(this.baiduNative.nativeResponses, showAdSlot);
            } else {
                this.baiduNative.nativeResponses.remove(showAdSlot.getSlotId());
            }
            return;
        }
        if (c == 3) {
            this.baiduRewardVideo.reportBiddingFail(this.baiduRewardVideo.rewardAds, showAdSlot);
        } else if (c == 4) {
            // As with native, auto-close express slots report the lost bid, and other slots only
            // remove the cached response for the slot id.
            if (showAdSlot.isAutoClose()) {
                this.baiduNativeModel.reportBiddingFail(this.baiduNativeModel.expressResponses, showAdSlot);
            } else {
                this.baiduNativeModel.expressResponses.remove(showAdSlot.getSlotId());
            }
        } else {
            if (c != 5) {
                return;
            }
            this.baiduPlaqueVideo.reportBiddingFail(this.baiduPlaqueVideo.fullScreenAds, showAdSlot);
        }
    }

    /**
     * This always returns false, so this adapter never handles a back press itself.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }
}
