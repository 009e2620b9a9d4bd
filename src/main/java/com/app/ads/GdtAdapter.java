/*
 * Routes ad requests from the shared ad manager to GDT SDK helpers (from com.qq.e), one helper per
 * ad format. init builds the helper objects, loadAdSource sets an SDK privacy switch and starts
 * the SDK with the source's app id, and loadAD, openAD, clearTimeOutAd and closeAD then read the
 * slot's type and hand the slot to the matching helper. Splash ads go through the SplashAdManager
 * and NativeSplashAd singletons instead of fields, so they work without init, while every other
 * format needs init to have run first.
 */
package com.app.ads;

import ad.util.log.AppLog;
import ad.manager.AdSlot2;
import ad.manager.ParamStore;
import ad.manager.BaseAdProvider;
import ad.manager.BridgeHost;
import ad.text.decode.impl.core.Decoder;
import ad.text.format.TextHelper;
import ad.adapter.interstitial.NativeAdRenderer;
import ad.adapter.interstitial.NativeSplashAd;
import ad.adapter.interstitial.InterstitialAdAdapter;
import ad.adapter.interstitial.NativeExpressLoader;
import ad.adapter.interstitial.AdSdkInitializer;
import ad.adapter.interstitial.GdtInterstitialAd;
import ad.adapter.interstitial.SplashAdManager;
import ad.adapter.interstitial.BannerAdManager;
import ad.adapter.interstitial.AdPlugin;

import android.app.Activity;

import com.common.text.codec.StringDecoder;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.HashMap;

/**
 * Each routing method uses the same pattern: switch on the type's hashCode, then confirm with
 * equals, so a type reaches a helper only when both the hash and the full text match.
 */
public class GdtAdapter extends BaseAdProvider {

    private static final String adapterName = Decoder.decode(new byte[]{}, 102);
    @SuppressWarnings("unused")
    public static final String TAG = StringDecoder.decode(new byte[]{}, 131);
    /**
     * These helpers are assigned only in init and stay null before it, so a routing method called
     * earlier throws NullPointerException as soon as a type matches one of their cases.
     */
    private AdPlugin mGDTVideoAgent;
    private NativeExpressLoader mGDTNativeExpressAgent;
    private NativeAdRenderer mGDTMsgNativeAgent;
    private GdtInterstitialAd mGDTPlaqueAgent;
    private InterstitialAdAdapter mGDTPlaqueVideoAgent;
    private BannerAdManager mGDTBannerAgent;

    @Override
    public boolean init(Activity act) {
        // The base provider is set up first, so its state exists before any helper is created.
        super.init(act);
        mGDTVideoAgent = new AdPlugin();
        mGDTNativeExpressAgent = new NativeExpressLoader();
        mGDTMsgNativeAgent = new NativeAdRenderer();
        mGDTPlaqueAgent = new GdtInterstitialAd();
        mGDTPlaqueVideoAgent = new InterstitialAdAdapter();
        AppLog.debugTraced(Decoder.decode(new byte[]{}, 6), Decoder.decode(new byte[]{}, 146));
        mGDTBannerAgent = new BannerAdManager();
        return true;
    }

    @Override
    public void loadAdSource(ParamStore adsrc) {
        // The map holds one entry set to false and goes to GlobalSetting before initAdSdk runs, so
        // the setting is already in place when the SDK starts.
        HashMap<String, Boolean> personalized_switch_map = new HashMap<>();
        personalized_switch_map.put(StringDecoder.decode(new byte[]{}, 243), false);
        GlobalSetting.setAgreeReadPrivacyInfo(personalized_switch_map);
        AppLog.debugTraced(Decoder.decode(new byte[]{}, 159), StringDecoder.decode(new byte[]{}, 93));
        // The SDK is started with the app id taken from the ad source's parameters.
        AdSdkInitializer.initAdSdk(adsrc.getAppId());
    }

    @Override
    public void checkAD(AdSlot2 ad) {

    }

    @Override
    public void loadAD(AdSlot2 slot) {
        // getType must not return null, because the switch below calls hashCode on it directly.
        String ad_type = slot.getType();
        AppLog.debug(Decoder.decode(new byte[]{}, 81), TextHelper.appendBytesStringReturn(new byte[]{}, 157, new StringBuilder(), ad_type));
        // Each hash case accepts only its own decoded type string
        switch (ad_type.hashCode()) {
            // If a type has a matching hash but different text, the equals check fails and the
            // slot is dropped without any log or error.
            case -1733298371:
                if (ad_type.equals(Decoder.decode(new byte[]{}, 154))) {
                    mGDTPlaqueVideoAgent.loadAd(slot);
                }
                break;
            case -1396342996:
                if (ad_type.equals(Decoder.decode(new byte[]{}, 167))) {
                    mGDTBannerAgent.loadAd(slot);
                }
                break;
            case -985760068:
                if (ad_type.equals(StringDecoder.decode(new byte[]{}, 231))) {
                    mGDTPlaqueAgent.loadAd(slot);
                }
                break;
            case -895866265:
                if (ad_type.equals(Decoder.decode(new byte[]{}, 216))) {
                    // Splash slots are preloaded into the singleton, and openAD later shows them
                    // from the same instance with showCachedAd.
                    SplashAdManager.getInstance().preloadAd(slot);
                }
                break;
            // This case and the next one both send the slot to mGDTMsgNativeAgent, so two
            // different type strings share one native renderer.
            case 108417:
                if (ad_type.equals(Decoder.decode(new byte[]{}, 207))) {
                    mGDTMsgNativeAgent.loadAd(slot);
                }
                break;
            case 3091780:
                if (ad_type.equals(Decoder.decode(new byte[]{}, 187))) {
                    mGDTMsgNativeAgent.loadAd(slot);
                }
                break;
            // Video slots are queued in the plugin with enqueueSlot and are not loaded right away;
            // openAD later calls show on the same plugin.
            case 112202875:
                if (ad_type.equals(StringDecoder.decode(new byte[]{}, 65))) {
                    mGDTVideoAgent.enqueueSlot(slot);
                }
                break;
            case 115328330:
                if (ad_type.equals(StringDecoder.decode(new byte[]{}, 220))) {
                    mGDTNativeExpressAgent.loadAd(slot);
                }
                break;
            // The interstitial video helper also handles the first case above, so two type strings
            // reach mGDTPlaqueVideoAgent.
            case 433879839:
                if (ad_type.equals(Decoder.decode(new byte[]{}, 198))) {
                    mGDTPlaqueVideoAgent.loadAd(slot);
                }
                break;
            case 2027751386:
                if (ad_type.equals(StringDecoder.decode(new byte[]{}, 243))) {
                    mGDTVideoAgent.enqueueSlot(slot);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void openAD(AdSlot2 sdkSlot, BridgeHost options) {
        String ad_type = sdkSlot.getType();
        // The log text is built from the type, a separator and the slot's ad id, in that order.
        StringBuilder builder = new StringBuilder();
        TextHelper.appendBytesStringAlt(new byte[]{}, 197, builder, ad_type);
        AppLog.debug(StringDecoder.decode(new byte[]{}, 48), builder.append(Decoder.decode(new byte[]{}, 134)).append(sdkSlot.getAdId()).toString());
        // There are no cases here for the native and native express hashes, so those slots reach
        // default and this method shows nothing for them.
        switch (ad_type.hashCode()) {
            case -1733298371:
                if (ad_type.equals(StringDecoder.decode(new byte[]{}, 131))) {
                    mGDTPlaqueVideoAgent.showAd(sdkSlot, options);
                }
                break;
            case -1396342996:
                if (ad_type.equals(StringDecoder.decode(new byte[]{}, 231))) {
                    mGDTBannerAgent.showAd(sdkSlot, options);
                }
                break;
            case -985760068:
                if (ad_type.equals(Decoder.decode(new byte[]{}, 174))) {
                    mGDTPlaqueAgent.showAd(sdkSlot, options);
                }
                break;
            case -895866265:
                if (ad_type.equals(Decoder.decode(new byte[]{}, 162))) {
                    // showCachedAd works from what preloadAd stored for the slot earlier in
                    // loadAD.
                    SplashAdManager.getInstance().showCachedAd(sdkSlot, options);
                }
                break;
            case 112202875:
                if (ad_type.equals(Decoder.decode(new byte[]{}, 24))) {
                    mGDTVideoAgent.show(sdkSlot, options);
                }
                break;
            case 433879839:
                if (ad_type.equals(Decoder.decode(new byte[]{}, 57))) {
                    mGDTPlaqueVideoAgent.showAd(sdkSlot, options);
                }
                break;
            case 2027751386:
                if (ad_type.equals(Decoder.decode(new byte[]{}, 57))) {
                    mGDTVideoAgent.show(sdkSlot, options);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void clearTimeOutAd(AdSlot2 slot) {
        AppLog.debug(StringDecoder.decode(new byte[]{}, 251), Decoder.decode(new byte[]{}, 222));
        String ad_type = slot.getType();
        // Timed-out slots are cleaned up by their own helper; the two cases below use different
        // calls, notifyLoss for splash and releaseAd for native express.
        switch (ad_type.hashCode()) {
            case -1396342996:
                if (ad_type.equals(StringDecoder.decode(new byte[]{}, 146))) {
                    mGDTBannerAgent.clearTimeoutAd(slot);
                }
                break;
            case -985760068:
                if (ad_type.equals(StringDecoder.decode(new byte[]{}, 200))) {
                    mGDTPlaqueAgent.clearTimeoutAd(slot);
                }
                break;
            case -895866265:
                if (ad_type.equals(Decoder.decode(new byte[]{}, 30))) {
                    // On timeout the splash singleton gets notifyLoss and not a clear call.
                    SplashAdManager.getInstance().notifyLoss(slot);
                }
                break;
            case 108417:
                if (ad_type.equals(StringDecoder.decode(new byte[]{}, 24))) {
                    mGDTMsgNativeAgent.clearTimeoutAd(slot);
                }
                break;
            case 112202875:
                if (ad_type.equals(Decoder.decode(new byte[]{}, 77))) {
                    mGDTVideoAgent.clearTimeoutAd(slot);
                }
                break;
            case 115328330:
                if (ad_type.equals(Decoder.decode(new byte[]{}, 104))) {
                    // The native express loader has no timeout clear of its own here, so the slot
                    // is released.
                    mGDTNativeExpressAgent.releaseAd(slot);
                }
                break;
            case 433879839:
                if (ad_type.equals(Decoder.decode(new byte[]{}, 242))) {
                    mGDTPlaqueVideoAgent.clearTimeoutAd(slot);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void closeAD(AdSlot2 sdkSlot) {
        String ad_type = sdkSlot.getType();
        StringBuilder builder = new StringBuilder();
        TextHelper.appendBytesStringAlt(new byte[]{}, 195, builder, ad_type);
        AppLog.debug(StringDecoder.decode(new byte[]{}, 98), builder.append(Decoder.decode(new byte[]{}, 190)).append(sdkSlot.getAdId()).toString());
        // Only five type hashes are handled on close; any other type, including the video types,
        // reaches default and nothing is closed here.
        switch (ad_type.hashCode()) {
            case -1396342996:
                if (ad_type.equals(StringDecoder.decode(new byte[]{}, 236))) {
                    mGDTBannerAgent.closeAd(sdkSlot);
                }
                break;
            case -985760068:
                if (ad_type.equals(Decoder.decode(new byte[]{}, 41))) {
                    mGDTPlaqueAgent.closeAd(sdkSlot);
                }
                break;
            case -895866265:
                if (ad_type.equals(Decoder.decode(new byte[]{}, 80))) {
                    SplashAdManager.getInstance().closeAd(sdkSlot);
                }
                break;
            case 108417:
                if (ad_type.equals(StringDecoder.decode(new byte[]{}, 9))) {
                    mGDTMsgNativeAgent.closeAd(sdkSlot);
                }
                break;
            case 433879839:
                if (ad_type.equals(Decoder.decode(new byte[]{}, 223))) {
                    mGDTPlaqueVideoAgent.closeAd(sdkSlot);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true while either splash singleton reports it is on screen. The
        // non-short-circuit | reads both flags, which gives the same result as || because both
        // operands are plain fields.
        return SplashAdManager.getInstance().splashShowing | NativeSplashAd.getInstance().active;
    }

    @Override
    public void openSplash(String posID, String interstitialPosId, String posmode, String soloSplash) {
        // soloSplash must not be null, because equals is called on it. A match shows the splash
        // through SplashAdManager, and any other value loads NativeSplashAd with the same three
        // ids.
        if (soloSplash.equals(Decoder.decode(new byte[]{}, 205))) {
            AppLog.debug(Decoder.decode(new byte[]{}, 77), StringDecoder.decode(new byte[]{}, 36));
            SplashAdManager.getInstance().showSplash(posID, interstitialPosId, posmode);
        } else {
            AppLog.debug(StringDecoder.decode(new byte[]{}, 180), Decoder.decode(new byte[]{}, 168));
            NativeSplashAd.getInstance().loadAd(posID, interstitialPosId, posmode);
        }
    }

    @Override
    public String getName() {
        // The name is decoded again on every call and does not come from the adapterName field.
        return StringDecoder.decode(new byte[]{}, 43);
    }

}
