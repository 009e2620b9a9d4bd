/*
 * Connects an ad manager's slot lifecycle to the Kuaishou SDK. init creates one agent per ad
 * format. loadAD turns the slot's type string into a format, builds a KsScene from the slot's
 * position id, and passes the SDK a listener bound to that agent and slot. openAD later reads the
 * loaded ad from that agent's adMap under the slot key, applies the bid price for bidding slots
 * and shows it; closeAD and clearTimeOutAd drop stored ads, and clearTimeOutAd first reports a
 * lost bid. The SDK must be initialised through loadAdSource or openSplash before loadAD does
 * anything, and init must run before any load, open, close or timeout call.
 */
package com.adsdk.kuaishou;

import ad.box.impl.AdConfigLoader;
import ad.box.impl.ViewWidthHelper;
import ad.manager.AdManager2;
import ad.manager.AdSlot2;
import ad.manager.BaseAdProvider;
import ad.manager.BridgeHost;
import ad.manager.ParamStore;
import app.ads.manager.AdManager;
import ad.util.log.AppLog;
import app.text.build.strings.impl.StringBuilders;
import ad.support.text.codec.impl.Decoder;
import kuaishou.adapter.agent.impl.Analytics;
import kuaishou.adapter.agent.impl.CacheStore;
import kuaishou.adapter.agent.impl.KsNativeAgent;
import kuaishou.adapter.agent.impl.KsInterstitialAgent;
import kuaishou.adapter.agent.impl.CacheEntry;
import kuaishou.adapter.agent.impl.AsyncResult;
import kuaishou.adapter.agent.impl.KsRewardVideoAgent;
import kuaishou.adapter.agent.impl.AdContainer;
import kuaishou.adapter.agent.impl.AdHolder;
import kuaishou.adapter.agent.impl.ActivityHolder;
import kuaishou.adapter.agent.impl.KsModelLoadListener;
import kuaishou.adapter.agent.impl.CacheDao;
import kuaishou.adapter.agent.impl.KsDrawAgent;
import kuaishou.adapter.agent.impl.KsSplashAgent;
import kuaishou.adapter.agent.impl.KsFullScreenVideoAgent;
import kuaishou.adapter.agent.impl.KsModelAgent;
import kuaishou.adapter.agent.impl.KsInterstitialLoadListener;
import kuaishou.adapter.agent.impl.KsDrawLoadListener;
import kuaishou.adapter.agent.impl.KsFullScreenListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;

import com.text.codec.util.StringDecoder;
import com.welvoro.device.DeviceUtils;
import com.kwad.components.ad.interstitial.b_2;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.KsGroupAgent;
import com.garlaTix.O.ad.NativeAdData;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The agent fields stay null until init runs. Load, open, close and timeout handling all read
 * them, either directly or through Objects.requireNonNull, so calling those methods before init
 * throws a NullPointerException.
 */
public class KuaishouAdapter extends BaseAdProvider {
    /**
     * TAG is public and not final, so any code can change the tag under which every log line of
     * this class is written.
     */
    public static String TAG = "ad-kuaishou";
    private static final String adapterName = Decoder.decode(new byte[]{}, 84);
    /**
     * Draw loads only null-check this agent; the draw listener is given just the slot, not the
     * agent.
     */
    private KsDrawAgent ksDrawAgent;

    /**
     * Only null-checked in loadAD; model-rendered feed ads go to a KsModelLoadListener together
     * with a NativeAdData built for the slot.
     */
    private KsModelAgent ksMsgModelAgent;

    /**
     * Holds native ads in adMap by slot key, plus the ecpmInfo object that is filled in when a
     * bidding native slot times out.
     */
    private KsNativeAgent ksMsgNativeAgent;

    /**
     * An interstitial's adMap entry survives openAD; only closeAD or clearTimeOutAd removes it.
     */
    private KsInterstitialAgent ksPlaqueAgent;

    /**
     * Besides adMap, this agent keeps shownFlags per slot key and resolves the screen orientation
     * used both when loading and when showing.
     */
    private KsFullScreenVideoAgent ksPlaqueVideoAgent;

    /**
     * adMap is per instance, but ecpmInfo and splashId are static on KsSplashAgent. openAD reads
     * this instance's map yet shows through the singleton from getInstance.
     */
    private KsSplashAgent ksSpalshAgent;

    /**
     * Holds reward ads in adMap plus a shown flag that openAD resets before each show.
     */
    private KsRewardVideoAgent ksVideoAgent;

    @Override
    public void checkAD(AdSlot2 adSlot) {
    }

    @Override
    public void clearTimeOutAd(AdSlot2 adSlot) {
        // typeIndex is a char, so 65535, its largest value, marks "no match". That value fits none
        // of the branches below, so an unknown type is silently ignored.
        char typeIndex;
        String type = adSlot.getType();
        // The hash only narrows the candidates; equals against the decoded constant decides. A
        // different string with a colliding hash therefore still ends as 65535.
        switch (type.hashCode()) {
            case -985760068:
                if (type.equals(Decoder.decode(new byte[]{}, 225))) {
                    typeIndex = 0;
                    break;
                }
                typeIndex = 65535;
                break;
            case -895866265:
                if (type.equals(StringDecoder.decode(new byte[]{}, 62))) {
                    typeIndex = 1;
                    break;
                }
                typeIndex = 65535;
                break;
            case 108417:
                if (type.equals(StringDecoder.decode(new byte[]{}, 253))) {
                    typeIndex = 2;
                    break;
                }
                typeIndex = 65535;
                break;
            case 112202875:
                if (type.equals(Decoder.decode(new byte[]{}, 161))) {
                    typeIndex = 3;
                    break;
                }
                typeIndex = 65535;
                break;
            case 433879839:
                if (type.equals(Decoder.decode(new byte[]{}, 36))) {
                    typeIndex = 4;
                    break;
                }
                typeIndex = 65535;
                break;
            default:
                typeIndex = 65535;
                break;
        }
        // Timeout mapping: 0 interstitial, 1 splash, 2 native, 3 reward video, 4 full-screen
        // video.
        if (typeIndex == 0) {
            KsInterstitialAgent ksInterstitialAgent = this.ksPlaqueAgent;
            KsInterstitialAd ksInterstitialAd = ksInterstitialAgent.adMap.get(adSlot.getSlotKey());
            // For a bidding slot the stored ad is read and priced before removal. The win price is
            // jitterDown of the ad's own ECPM, reported with code 2, so a bidding timeout needs
            // the ad still in the map.
            if (adSlot.isBidding()) {
                (ksInterstitialAgent.ecpmInfo).winEcpm = AdConfigLoader.jitterDown(ksInterstitialAd.getECPM());
                ksInterstitialAd.reportAdExposureFailed(2, ksInterstitialAgent.ecpmInfo);
            }
            // Removal happens whether or not the slot bids. After a timeout, openAD for this slot
            // finds no interstitial and reports an open error.
            ksInterstitialAgent.adMap.remove(adSlot.getSlotKey());
        } else if (typeIndex == 1) {
            KsSplashAgent ksSplashAgent = this.ksSpalshAgent;
            KsSplashScreenAd splashAd = ksSplashAgent.adMap.get(adSlot.getSlotKey());
            if (adSlot.isBidding()) {
                (KsSplashAgent.ecpmInfo).winEcpm = AdConfigLoader.jitterDown(splashAd.getECPM());
                splashAd.reportAdExposureFailed(2, KsSplashAgent.ecpmInfo);
            }
            ksSplashAgent.adMap.remove(adSlot.getSlotKey());
        } else if (typeIndex == 2) {
            KsNativeAgent ksNativeAgent = this.ksMsgNativeAgent;
            // Here the native ad is looked up in the map twice, once to price it and once to
            // report the failed exposure.
            Objects.requireNonNull(ksNativeAgent);
            if (adSlot.isBidding()) {
                (ksNativeAgent.ecpmInfo).winEcpm = AdConfigLoader.jitterDown(ksNativeAgent.adMap.get(adSlot.getSlotKey()).getECPM());
                ksNativeAgent.adMap.get(adSlot.getSlotKey()).reportAdExposureFailed(2, ksNativeAgent.ecpmInfo);
            }
            ksNativeAgent.adMap.remove(adSlot.getSlotKey());
        } else if (typeIndex == 3) {
            KsRewardVideoAgent ksRewardVideoAgent = this.ksVideoAgent;
            KsRewardVideoAd ksRewardVideoAd = ksRewardVideoAgent.adMap.get(adSlot.getSlotKey());
            if (adSlot.isBidding()) {
                (ksRewardVideoAgent.ecpmInfo).winEcpm = AdConfigLoader.jitterDown(ksRewardVideoAd.getECPM());
                ksRewardVideoAd.reportAdExposureFailed(2, ksRewardVideoAgent.ecpmInfo);
            }
            // Dropping the entry means a later openAD on this slot finds null and reports "Video
            // is null or is not enable".
            ksRewardVideoAgent.adMap.remove(adSlot.getSlotKey());
        } else if (typeIndex == 4) {
            KsFullScreenVideoAgent ksFullScreenVideoAgent = this.ksPlaqueVideoAgent;
            KsFullScreenVideoAd ksFullScreenVideoAd = ksFullScreenVideoAgent.adMap.get(adSlot.getSlotKey());
            if (adSlot.isBidding()) {
                (ksFullScreenVideoAgent.ecpmInfo).winEcpm = AdConfigLoader.jitterDown(ksFullScreenVideoAd.getECPM());
                ksFullScreenVideoAd.reportAdExposureFailed(2, ksFullScreenVideoAgent.ecpmInfo);
            }
            ksFullScreenVideoAgent.adMap.remove(adSlot.getSlotKey());
        }
    }

    @Override
    public void closeAD(AdSlot2 adSlot) {
        char typeIndex;
        String type = adSlot.getType();
        AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, 34) + adSlot.getType());
        switch (type.hashCode()) {
            case -985760068:
                if (type.equals(StringDecoder.decode(new byte[]{}, 60))) {
                    typeIndex = 2;
                    break;
                }
                typeIndex = 65535;
                break;
            case -895866265:
                if (type.equals(StringDecoder.decode(new byte[]{}, 72))) {
                    typeIndex = 0;
                    break;
                }
                typeIndex = 65535;
                break;
            case 108417:
                if (type.equals(StringDecoder.decode(new byte[]{}, 170))) {
                    typeIndex = 1;
                    break;
                }
                typeIndex = 65535;
                break;
            case 112202875:
                if (type.equals(Decoder.decode(new byte[]{}, 199))) {
                    typeIndex = 4;
                    break;
                }
                typeIndex = 65535;
                break;
            case 433879839:
                if (type.equals(StringDecoder.decode(new byte[]{}, 128))) {
                    typeIndex = 3;
                    break;
                }
                typeIndex = 65535;
                break;
            case 2027751386:
                if (type.equals(Decoder.decode(new byte[]{}, 32))) {
                    typeIndex = 5;
                    break;
                }
                typeIndex = 65535;
                break;
            default:
                typeIndex = 65535;
                break;
        }
        // Close mapping: 1 native, 2 interstitial, 3 full-screen video, 4 reward video. Index 0,
        // index 5 and unmatched types take no action.
        if (typeIndex == 1) {
            Objects.requireNonNull(this.ksMsgNativeAgent);
            // A native close only forwards the close to the slot; any native ad stored in the
            // agent's map is left in place.
            adSlot.notifyClosed();
        } else if (typeIndex == 2) {
            KsInterstitialAgent ksInterstitialAgent2 = this.ksPlaqueAgent;
            Objects.requireNonNull(ksInterstitialAgent2);
            AppLog.debugTraced(TAG, "KsInterstitialAdAgent closeIntersitial");
            KsInterstitialAd ksInterstitialAd = ksInterstitialAgent2.adMap.get(adSlot.getSlotKey());
            // The ad leaves the map before any dismissal is tried, so even if no dialog is found,
            // the slot cannot be opened again.
            ksInterstitialAgent2.adMap.remove(adSlot.getSlotKey());
            // Only the SDK's b_2 implementation is handled. Any other KsInterstitialAd is just
            // removed from the map, with no dismiss and no notification to the slot.
            if (ksInterstitialAd instanceof b_2) {
                Object obj;
                // Reach into the SDK's interstitial to dismiss its dialog directly
                try {
                    Field declaredField = b_2.class.getDeclaredField("");
                    declaredField.setAccessible(true);
                    obj = declaredField.get(ksInterstitialAd);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    obj = null;
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                    obj = null;
                }
                // notifyDismiss is sent before notifyClosed, so slot listeners see the dismissal
                // first and only report the close when a dialog was actually found.
                if (obj instanceof Dialog) {
                    ((Dialog) obj).dismiss();
                    adSlot.notifyDismiss();
                    adSlot.notifyClosed();
                }
            }
        } else if (typeIndex == 3) {
            // Full-screen and reward closes only null-check their agents; those ads already left
            // adMap when they were opened.
            Objects.requireNonNull(this.ksPlaqueVideoAgent);
        } else if (typeIndex == 4) {
            Objects.requireNonNull(this.ksVideoAgent);
        }
    }

    @Override
    public String getName() {
        return Decoder.decode(new byte[]{}, 105);
    }

    @Override
    public boolean init(Activity activity) {
        // All seven agents are created before the base class initialises, and each call to init
        // replaces them with fresh agents and empty maps.
        this.ksVideoAgent = new KsRewardVideoAgent();
        this.ksPlaqueAgent = new KsInterstitialAgent();
        this.ksMsgModelAgent = new KsModelAgent();
        this.ksDrawAgent = new KsDrawAgent();
        this.ksSpalshAgent = new KsSplashAgent();
        this.ksMsgNativeAgent = new KsNativeAgent();
        this.ksPlaqueVideoAgent = new KsFullScreenVideoAgent();
        super.init(activity);
        // Always returns true; this method has no failure path of its own.
        return true;
    }

    @Override
    public void loadAD(AdSlot2 adSlot) {
        AppLog.debug(TAG, Decoder.decode(new byte[]{}, 230) + adSlot.getType());
        // If the SDK has not been initialised, the call returns without any callback or error, so
        // the slot never gets a load result.
        if (CacheEntry.initialized) {
            // The type is recorded for the position id before the format is chosen, even for types
            // that match no branch.
            KsGroupAgent.setAdType(adSlot.getPosId(), adSlot.getType());
            char typeIndex = 65535;
            switch (adSlot.getType().hashCode()) {
                case -985760068:
                    if (adSlot.getType().equals(Decoder.decode(new byte[]{}, 62))) {
                        typeIndex = 0;
                        break;
                    }
                    break;
                case -895866265:
                    if (adSlot.getType().equals(StringDecoder.decode(new byte[]{}, 249))) {
                        typeIndex = 1;
                        break;
                    }
                    break;
                case 108417:
                    if (adSlot.getType().equals(Decoder.decode(new byte[]{}, 13))) {
                        typeIndex = 2;
                        break;
                    }
                    break;
                case 3091780:
                    if (adSlot.getType().equals(Decoder.decode(new byte[]{}, 169))) {
                        typeIndex = 3;
                        break;
                    }
                    break;
                case 112202875:
                    if (adSlot.getType().equals(StringDecoder.decode(new byte[]{}, 72))) {
                        typeIndex = 4;
                        break;
                    }
                    break;
                case 115328330:
                    if (adSlot.getType().equals(StringDecoder.decode(new byte[]{}, 186))) {
                        typeIndex = 5;
                        break;
                    }
                    break;
                case 433879839:
                    if (adSlot.getType().equals(StringDecoder.decode(new byte[]{}, 251))) {
                        typeIndex = 6;
                        break;
                    }
                    break;
                case 2027751386:
                    if (adSlot.getType().equals(Decoder.decode(new byte[]{}, 215))) {
                        typeIndex = 7;
                        break;
                    }
                    break;
            }
            // Load mapping: 0 interstitial, 1 splash, 2 native, 3 draw, 4 reward video, 5 model
            // feed, 6 full-screen video, 7 no action. Only unmatched types reach reportLoadError.
            if (typeIndex != 0) {
                if (typeIndex != 1) {
                    if (typeIndex == 2) {
                        KsNativeAgent ksNativeAgent = this.ksMsgNativeAgent;
                        Objects.requireNonNull(ksNativeAgent);
                        // The position id is parsed as a long without trimming, so a non-numeric
                        // id throws NumberFormatException here. adNum(1) asks for a single ad.
                        KsAdSDK.getLoadManager().loadNativeAd(new KsScene.Builder(Long.parseLong(adSlot.getPosId())).adNum(1).build(), new CacheDao(ksNativeAgent, adSlot));
                    } else if (typeIndex == 3) {
                        Objects.requireNonNull(this.ksDrawAgent);
                        KsAdSDK.getLoadManager().loadDrawAd(new KsScene.Builder(Long.parseLong(adSlot.getPosId())).adNum(1).build(), new KsDrawLoadListener(adSlot));
                    } else if (typeIndex == 4) {
                        KsRewardVideoAgent ksRewardVideoAgent = this.ksVideoAgent;
                        Objects.requireNonNull(ksRewardVideoAgent);
                        long parseLong = Long.parseLong(adSlot.getPosId());
                        JSONObject jSONObject = new JSONObject();
                        try {
                            jSONObject.put("tradeId", adSlot.getTradeId());
                            jSONObject.put("", adSlot.getExtraData());
                        } catch (JSONException e) {
                            // A JSONException is only printed, and loading goes on with whatever
                            // keys were already put.
                            e.printStackTrace();
                        }
                        HashMap<String, String> hashMap = new HashMap<>();
                        // Both entries are attached to the scene through rewardCallbackExtraData;
                        // extraData carries the JSON above as a string.
                        hashMap.put("thirdUserId", DeviceUtils.getCachedSerial());
                        hashMap.put("extraData", jSONObject.toString());
                        AppLog.debug("SHLogUtil", DeviceUtils.getCachedSerial() + "+++" + jSONObject.toString());
                        KsAdSDK.getLoadManager().loadRewardVideoAd(new KsScene.Builder(parseLong).rewardCallbackExtraData(hashMap).build(), new AdContainer(ksRewardVideoAgent, adSlot));
                    } else if (typeIndex == 5) {
                        Objects.requireNonNull(this.ksMsgModelAgent);
                        // The width must be a decimal string in the slot extras. "320" gives 320,
                        // while "0" gives 0 and falls back to the screen width from
                        // ViewWidthHelper.
                        int intValue = Integer.valueOf((String) adSlot.getExtras().get("width")).intValue();
                        if (intValue == 0) {
                            intValue = ViewWidthHelper.getScreenWidth();
                        }
                        AppLog.debug(TAG, "trueWidth = " + intValue);
                        KsScene build = new KsScene.Builder(Long.parseLong(adSlot.getPosId())).width(intValue).adNum(1).build();
                        NativeAdData nativeAdData = new NativeAdData(AdManager2.getContext().getApplication(), adSlot);
                        // The NativeAdData is built up front and marked as a model render, then
                        // handed to the listener along with the slot.
                        nativeAdData.setRenderType("model");
                        KsScene ksScene = build;
                        KsAdSDK.getLoadManager().loadConfigFeedAd(ksScene, new KsModelLoadListener(adSlot, nativeAdData));
                    } else if (typeIndex == 6) {
                        KsFullScreenVideoAgent ksFullScreenVideoAgent = this.ksPlaqueVideoAgent;
                        Objects.requireNonNull(ksFullScreenVideoAgent);
                        long fullScreenPosId = Long.parseLong(adSlot.getPosId().trim());
                        // At load time the orientation is resolved with a null activity; openAD
                        // resolves it again with the host's activity before showing.
                        KsScene.Builder screenOrientation = new KsScene.Builder(fullScreenPosId).screenOrientation(ksFullScreenVideoAgent.resolveOrientation(null));
                        KsScene fullScreenScene = screenOrientation.build();
                        KsAdSDK.getLoadManager().loadFullScreenVideoAd(fullScreenScene, new Analytics(ksFullScreenVideoAgent, adSlot));
                    } else if (typeIndex != 7) {
                        // Reached only by 65535. Index 7 matches a known type yet neither loads
                        // nor reports an error.
                        adSlot.reportLoadError("", Decoder.decode(new byte[]{}, 112));
                    }
                } else {
                    KsSplashAgent ksSplashAgent = this.ksSpalshAgent;
                    Objects.requireNonNull(ksSplashAgent);
                    // The splash and full-screen branches trim the position id before parsing, so
                    // surrounding whitespace is accepted only for those two formats.
                    KsScene splashScene = new KsScene.Builder(Long.parseLong(adSlot.getPosId().trim())).build();
                    KsAdSDK.getLoadManager().loadSplashScreenAd(splashScene, new ActivityHolder(ksSplashAgent, adSlot));
                }
            } else {
                KsInterstitialAgent ksInterstitialAgent = this.ksPlaqueAgent;
                Objects.requireNonNull(ksInterstitialAgent);
                long interstitialPosId = Long.parseLong(adSlot.getPosId());
                KsScene interstitialScene = new KsScene.Builder(interstitialPosId).build();
                KsAdSDK.getLoadManager().loadInterstitialAd(interstitialScene, new KsInterstitialLoadListener(ksInterstitialAgent, adSlot));
            }
        }
    }

    @Override
    public void loadAdSource(ParamStore paramEntry) {
        // The tertiary parameter goes where openSplash passes the app id, and the SDK is set up
        // with the application context.
        CacheEntry.initSdk(AdManager2.getContext().getApplication(), paramEntry.getTertiary());
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void openAD(AdSlot2 adSlot, BridgeHost bridgeHost) {
        AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, 200) + adSlot.getType());
        char typeIndex = 65535;
        switch (adSlot.getType().hashCode()) {
            case -985760068:
                if (adSlot.getType().equals(StringDecoder.decode(new byte[]{}, 88))) {
                    typeIndex = 2;
                    break;
                }
                break;
            case -895866265:
                if (adSlot.getType().equals(Decoder.decode(new byte[]{}, 84))) {
                    typeIndex = 0;
                    break;
                }
                break;
            case 108417:
                if (adSlot.getType().equals(Decoder.decode(new byte[]{}, 79))) {
                    typeIndex = 1;
                    break;
                }
                break;
            case 112202875:
                if (adSlot.getType().equals(Decoder.decode(new byte[]{}, 1))) {
                    typeIndex = 4;
                    break;
                }
                break;
            case 433879839:
                if (adSlot.getType().equals(StringDecoder.decode(new byte[]{}, 140))) {
                    typeIndex = 3;
                    break;
                }
                break;
            case 2027751386:
                if (adSlot.getType().equals(Decoder.decode(new byte[]{}, 118))) {
                    typeIndex = 5;
                    break;
                }
                break;
        }
        // Open mapping: 0 splash, 1 native, 2 interstitial, 3 full-screen, 4 reward video. Index 0
        // skips both tests and reaches the splash code after this block; 1, 5 and unmatched types
        // return at the typeIndex != 4 check with no error report.
        if (typeIndex != 0) {
            if (typeIndex != 2) {
                if (typeIndex == 3) {
                    KsFullScreenVideoAgent ksFullScreenVideoAgent = this.ksPlaqueVideoAgent;
                    KsFullScreenVideoAd ksFullScreenVideoAd = ksFullScreenVideoAgent.adMap.get(adSlot.getSlotKey());
                    // The shown flag is reset and the ad leaves the map before it is checked. Each
                    // loaded ad can be opened at most once, and a null or disabled ad reports an
                    // open error.
                    ksFullScreenVideoAgent.shownFlags.put(adSlot.getSlotKey(), false);
                    ksFullScreenVideoAgent.adMap.remove(adSlot.getSlotKey());
                    if (ksFullScreenVideoAd == null || !ksFullScreenVideoAd.isAdEnable()) {
                        AppLog.debugMessage(TAG, "KSAgent     Full screen video is null or is not enable");
                        adSlot.reportOpenError("", "Full screen video is null or is not enable");
                        return;
                    }
                    if (adSlot.isBidding()) {
                        // For bidding slots the bid price, toBidEcpm of the ad's ECPM, is set
                        // before the listener and the show call.
                        ksFullScreenVideoAd.setBidEcpm(AdConfigLoader.toBidEcpm(ksFullScreenVideoAd.getECPM()));
                    }
                    ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenListener(ksFullScreenVideoAgent, adSlot));
                    // The show event is counted before the SDK show call, so it is recorded even
                    // if the show itself fails afterwards.
                    KsGroupAgent.tjShowEvent(adSlot);
                    // Android's landscape orientation value is 2, so the video plays landscape
                    // only when the agent resolves the host activity as landscape.
                    ksFullScreenVideoAd.showFullScreenVideoAd(bridgeHost.getActivity(), new KsVideoPlayConfig.Builder().videoSoundEnable(true).showLandscape(ksFullScreenVideoAgent.resolveOrientation(bridgeHost.getActivity()) == 2).build());
                    return;
                } else if (typeIndex != 4) {
                    return;
                } else {
                    KsRewardVideoAgent ksRewardVideoAgent = this.ksVideoAgent;
                    KsRewardVideoAd ksRewardVideoAd = ksRewardVideoAgent.adMap.get(adSlot.getSlotKey());
                    // Removed before the validity check, so a second open on the same slot finds
                    // null and reports an open error.
                    ksRewardVideoAgent.adMap.remove(adSlot.getSlotKey());
                    if (ksRewardVideoAd != null && ksRewardVideoAd.isAdEnable()) {
                        ksRewardVideoAgent.shown = false;
                        // The application's configuration is the default; the host activity's
                        // replaces it when present. Orientation 2, landscape, selects a landscape
                        // player, and sound is enabled either way.
                        Configuration configuration = AdManager2.getContext().getApplication().getResources().getConfiguration();
                        if (bridgeHost != null && bridgeHost.getActivity() != null) {
                            configuration = bridgeHost.getActivity().getResources().getConfiguration();
                        }
                        KsVideoPlayConfig.Builder videoSoundEnable = configuration.orientation == 2 ? new KsVideoPlayConfig.Builder().showLandscape(true) : new KsVideoPlayConfig.Builder().showLandscape(false);
                        KsVideoPlayConfig playConfig = videoSoundEnable.videoSoundEnable(true).build();
                        ksRewardVideoAd.setRewardAdInteractionListener(new AdHolder(ksRewardVideoAgent, adSlot));
                        // Without a host activity the method only logs. The ad has already left
                        // the map, and the slot gets no open error.
                        if (bridgeHost != null && bridgeHost.getActivity() != null) {
                            if (adSlot.isBidding()) {
                                ksRewardVideoAd.setBidEcpm(AdConfigLoader.toBidEcpm(ksRewardVideoAd.getECPM()));
                            }
                            KsGroupAgent.tjShowEvent(adSlot);
                            ksRewardVideoAd.showRewardVideoAd(bridgeHost.getActivity(), playConfig);
                            return;
                        }
                        AppLog.debug(TAG, "KSAgent     container is null");
                        return;
                    }
                    AppLog.debugMessage(TAG, "KSAgent     Video is null or is not enable");
                    adSlot.reportOpenError("", "Video is null or is not enable");
                    return;
                }
            } else {
                KsInterstitialAgent ksInterstitialAgent = this.ksPlaqueAgent;
                KsInterstitialAd ksInterstitialAd = ksInterstitialAgent.adMap.get(adSlot.getSlotKey());
                KsVideoPlayConfig.Builder configBuilder = new KsVideoPlayConfig.Builder();
                String subType = adSlot.getSubType();
                // Sound is off only for the two listed sub-types. getSubType must not return null,
                // since equals is called on it.
                KsVideoPlayConfig interstitialConfig = configBuilder.videoSoundEnable(!(subType.equals("plaquevideo_plaque") || subType.equals("rewardvideo_plaque"))).build();
                // The interstitial is not removed here; it stays in the map until closeAD or
                // clearTimeOutAd. A missing ad reports an open error.
                if (ksInterstitialAd != null) {
                    if (adSlot.isBidding()) {
                        ksInterstitialAd.setBidEcpm(AdConfigLoader.toBidEcpm(ksInterstitialAd.getECPM()));
                    }
                    ksInterstitialAd.setAdInteractionListener(new AsyncResult(adSlot));
                    // The host activity is only checked for presence; the ad is shown on the top
                    // activity supplied by AdManager.
                    if (bridgeHost == null || bridgeHost.getActivity() == null) {
                        AppLog.debug(TAG, "KsInterstitialAdAgent    container is null");
                        return;
                    } else {
                        KsGroupAgent.tjShowEvent(adSlot);
                        AppLog.debugTraced(TAG, StringBuilders.newBuilder("KsInterstitialAdAgent show with Activity : ").append(AdManager.getInstance4().getTopActivity()).toString());
                        ksInterstitialAd.showInterstitialAd(AdManager.getInstance4().getTopActivity(), interstitialConfig);
                        return;
                    }
                } else {
                    AppLog.debugMessage(TAG, "KsInterstitialAdAgent    Video is null or is not enable");
                    adSlot.reportOpenError("", "Video is null or is not enable");
                    return;
                }
            }
        }
        // Only typeIndex 0 reaches this point. The splash is taken from this adapter's agent and
        // removed, then built and shown through the KsSplashAgent singleton.
        KsSplashAgent ksSplashAgent = this.ksSpalshAgent;
        KsSplashScreenAd splashAd = ksSplashAgent.adMap.get(adSlot.getSlotKey());
        ksSplashAgent.adMap.remove(adSlot.getSlotKey());
        if (splashAd != null) {
            if (adSlot.isBidding()) {
                splashAd.setBidEcpm(AdConfigLoader.toBidEcpm(splashAd.getECPM()));
            }
            KsSplashAgent.getInstance().createSplash(adSlot, bridgeHost, splashAd);
            return;
        }
        // A missing splash, never loaded or already opened, is reported as an open error.
        adSlot.reportOpenError("", "ksSplashScreenAd is null");
    }

    @Override
    public void openSplash(String posId, String appId, String appKey, String extra) {
        // Uses the singleton rather than this adapter's splash agent, so this method works even
        // before init has run.
        KsSplashAgent splashAgent = KsSplashAgent.getInstance();
        Objects.requireNonNull(splashAgent);
        AppLog.debug(TAG, "KSSpalsh   openSplash - id = " + posId + " appId = " + appId);
        // A null position id or app id ends the call after logging, without any callback.
        if (posId == null || appId == null) {
            AppLog.debug(TAG, "KSSpalsh   appId or code is null");
            return;
        }
        AppLog.debug(TAG, "KSSpalsh   Start load Splash");
        // The position id is stored in a static field of KsSplashAgent before the SDK is
        // initialised and the load starts.
        KsSplashAgent.splashId = posId;
        // The SDK is initialised with the given app id on every openSplash call, before the load
        // is issued.
        CacheEntry.initSdk(AdManager2.getContext().getApplication(), appId);
        // The position id is parsed without trimming here, unlike the splash branch of loadAD. The
        // CacheStore listener is bound to the singleton agent.
        KsAdSDK.getLoadManager().loadSplashScreenAd(new KsScene.Builder(Long.parseLong(posId)).build(), new CacheStore(splashAgent));
    }
}
