/*
 * Connects the SolarEngine SDK to the host app's plugin and event system. init() registers two
 * listeners: one starts SDK setup once a ready signal arrives, the other forwards a chosen key's
 * values as events. Events reaching reportTj before the SDK reports successful initialization are
 * queued in eventQueue and replayed in the init callback, and each event is also sent through the
 * app's own tracker in reportkafka. Attribution results go through parseJson, which either reports
 * channel and campaign at once or first fetches an account id through AccountIdRequest.
 */
package com.fenlatra;

import sdk.core.plugin.SdkPlugin;
import analytics.sdk.EventManager;
import app.analytics.tracker.KeyValueCallback;
import app.analytics.tracker.SuccessCallback;
import app.ads.manager.AdManager;
import net.jalvovia.client.request.BackgroundExecutor;
import app.net.core.ServiceLocator;
import app.sdk.core.base.report.listener.AttributionResultListener;
import ad.util.log.AppLog;
import ad.util.log.PrefsStore;
import ad.util.log.StringConstants;
import app.text.decode.bytes.cipher.TextDecoder;
import ad.text.format.TextHelper;
import com.welvoro.device.DeviceUtils;
import com.resources.text.codec.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.reyun.solar.engine.OnAttributionListener;
import com.reyun.solar.engine.OnInitializationCallback;
import com.reyun.solar.engine.SolarEngineConfig;
import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SECustomEventModel;
import com.reyun.solar.engine.infos.SEPurchaseEventModel;
import com.reyun.solar.engine.infos.SERegisterEventModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * The lifecycle, pay and generic event hooks are left empty; all work happens through the
 * listeners registered in init().
 */
public class SolarAttribution extends SdkPlugin {

    public static final String TAG = TextDecoder.decode(new byte[]{}, 107);

    /**
     * Buffer for event names that arrive while isSolarInitSuccess is false; it is drained and
     * cleared in the successful init callback.
     */
    private List<String> eventQueue;
    /**
     * Static and package-visible so AccountIdCallback can notify it; one listener is shared by all
     * instances and replaced by each setSolarAttributionResultListener call.
     */
    static AttributionResultListener mSolarAttributionResultListener;

    /**
     * Set true only on an init result code of 0; reportTj reads it to choose between queuing and
     * tracking directly.
     */
    public boolean isSolarInitSuccess = false;

    public SolarAttribution() {
        this.eventQueue = new ArrayList<>();
    }

    /**
     * Prefers Build.BRAND, falls back to Build.MANUFACTURER, then to an empty string, and
     * lowercases the result so callers can do case-sensitive substring checks; a brand of "ABC"
     * comes back as "abc".
     */
    private static String getDeviceBrand() {
        String marketingName = Build.BRAND;
        if (TextUtils.isEmpty(marketingName)) {
            marketingName = Build.MANUFACTURER;
        }
        if (TextUtils.isEmpty(marketingName)) {
            marketingName = "";
        }
        String result = marketingName.toLowerCase();
        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 50), TextHelper.appendBytesStringTwo(new byte[]{}, 4, new StringBuilder(), result));
        return result;
    }

    /**
     * Called from the init() listener right after SolarEngineManager.preInit. Builds the config
     * from the channel, a stored debug switch and a brand check. It attaches the attribution
     * listener unless a stored flag is already true, then initializes the SDK.
     */
    private void initSDKAndAttribution(Context activity, String id) {
        String channel = DeviceUtils.getChannel();
        SolarEngineManager.getInstance().setChannel(channel);
        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 86), TextHelper.appendBytesStringTwo(new byte[]{}, 222, new StringBuilder(), channel));
        // Debug mode is on only when the stored int is exactly 1; any other value, including 0,
        // leaves it off.
        boolean switchVal = DeviceUtils.getStoredInt() == 1;
        String brand = getDeviceBrand();
        AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 103), TextHelper.appendBytesStringReturn(new byte[]{}, 91, new StringBuilder(), brand));
        boolean allowIMEI = true;
        // A brand containing the decoded marker disables IMEI collection in the SDK config; all
        // other brands keep it enabled.
        if (brand.contains(StringDecoder.decode(new byte[]{}, 209))) {
            allowIMEI = false;
            StringBuilder brandBuilder = new StringBuilder();
            TextHelper.appendBytesString(new byte[]{}, 82, brandBuilder, brand);
            AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 204), TextHelper.appendBytesToString(new byte[]{}, 94, brandBuilder));
        }
        AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 3), TextHelper.appendBytesBoolReturn(new byte[]{}, 194, new StringBuilder(), switchVal));
        SolarEngineConfig config = new SolarEngineConfig.Builder().logEnabled().enable2GReporting(true).isImeiEnabled(allowIMEI).isDebugModel(switchVal).build();
        boolean p_key = PrefsStore.getBoolean2(StringDecoder.decode(new byte[]{}, 235), false);
        AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 248), TextHelper.appendBytesBoolReturn(new byte[]{}, 34, new StringBuilder(), p_key));
        // When the stored flag is already true, no attribution listener is attached, so the result
        // listener is notified here right away instead of waiting for attribution.
        if (!p_key) {
            config.setOnAttributionListener(new OnAttributionListener() {
                @Override
                public void onAttributionFail(int errorCode) {
                    AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 80), TextHelper.appendBytesIntString(new byte[]{}, 4, new StringBuilder(), errorCode));
                    // On failure the SDK's cached attribution is still parsed if it exists; only
                    // when there is no cached data is the result listener finished directly.
                    JSONObject attributes = SolarEngineManager.getInstance().getAttribution();
                    AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 222), TextDecoder.decode(new byte[]{}, 248) + attributes);
                    if (null != attributes) {
                        parseJson(attributes);
                    } else if (SolarAttribution.mSolarAttributionResultListener != null) {
                        SolarAttribution.mSolarAttributionResultListener.onFinish();
                    }
                }

                @Override
                public void onAttributionSuccess(JSONObject result) {
                    AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 225), StringDecoder.decode(new byte[]{}, 137) + result);
                    parseJson(result);
                }
            });
            AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 97), TextDecoder.decode(new byte[]{}, 111));
        } else if (SolarAttribution.mSolarAttributionResultListener != null) {
            SolarAttribution.mSolarAttributionResultListener.onFinish();
        }
        SolarEngineManager.getInstance().initialize(activity, id, config, new OnInitializationCallback() {
            @Override
            public void onInitializationCompleted(int code) {
                // Code 0 means success; any other code is only logged, leaving isSolarInitSuccess
                // false so later events keep queuing.
                if (code == 0) {
                    // reportkafka skips names it has already marked as sent in PrefsStore, so this
                    // init event is not sent again once marked.
                    reportkafka(TextDecoder.decode(new byte[]{}, 245));
                    SolarAttribution.this.isSolarInitSuccess = true;
                    String distinctId = SolarEngineManager.getInstance().getDistinctId();
                    StringBuilder builder = new StringBuilder();
                    TextHelper.appendBytesIntValue(new byte[]{}, 80, builder, code);
                    AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 191), TextHelper.appendBytesStringReturn(new byte[]{}, 212, builder, distinctId));
                    // Queued events are replayed in arrival order and the queue is cleared
                    // afterwards; both return statements end the callback the same way.
                    if (SolarAttribution.this.eventQueue != null && SolarAttribution.this.eventQueue.size() > 0) {
                        for (String event : SolarAttribution.this.eventQueue) {
                            SolarAttribution.this.trackSoarEngine(event);
                        }
                        SolarAttribution.this.eventQueue.clear();
                        return;
                    }
                    return;
                }
                AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 96), TextHelper.appendBytesIntReturn(new byte[]{}, 222, new StringBuilder(), code));
            }
        });
    }

    /**
     * Returns false for null or empty input. If the string starts with the decoded prefix, exactly
     * one leading character is removed and the rest is matched against the first pattern.
     * Otherwise the whole string is matched against the second pattern.
     */
    private boolean isAllNumStr(String str) {
        if (!TextUtils.isEmpty(str)) {
            if (str.startsWith(TextDecoder.decode(new byte[]{}, 243))) {
                if (str.substring(1, str.length()).matches(StringDecoder.decode(new byte[]{}, 238))) {
                    return true;
                }
            } else if (str.matches(StringDecoder.decode(new byte[]{}, 164))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the lookup off the calling thread; the result comes back later through
     * AccountIdCallback and setBuyChannel, not through this method.
     */
    private void oppoStoreAccountIdHandle(String channel, String accountId) {
        BackgroundExecutor.getInstance().execute(new AccountIdRequest(this, accountId, channel));
    }

    /**
     * Handles both success and fallback attribution data. optString returns an empty string for
     * missing fields, so absent ids read as "" and fail isAllNumStr rather than throwing.
     */
    private void parseJson(JSONObject rootJsonObject) {
        String tag = TextDecoder.decode(new byte[]{}, 39);
        try {
            AppLog.debugTraced(tag, StringDecoder.decode(new byte[]{}, 151) + rootJsonObject.toString());
            reportAttributionInfo(rootJsonObject);
            String campaignId = rootJsonObject.optString(StringDecoder.decode(new byte[]{}, 140));
            String accountId = rootJsonObject.optString(StringDecoder.decode(new byte[]{}, 222));
            String adsetId = rootJsonObject.optString(StringDecoder.decode(new byte[]{}, 170));
            String adgroupId = rootJsonObject.optString(TextDecoder.decode(new byte[]{}, 230));
            String channel = rootJsonObject.optString(TextDecoder.decode(new byte[]{}, 19));
            // One decoded channel value is replaced by another before use, so both the branch test
            // below and reportLoad see the replaced name.
            if (TextUtils.equals(TextDecoder.decode(new byte[]{}, 166), channel)) {
                channel = TextDecoder.decode(new byte[]{}, 32);
            }
            // Each id is stored under its own constant key only when it passes isAllNumStr; an id
            // that fails leaves any earlier stored value in place.
            if (isAllNumStr(adsetId)) {
                PrefsStore.putString2(StringConstants.stringConst8, adsetId);
            }
            if (isAllNumStr(adgroupId)) {
                PrefsStore.putString2(StringConstants.stringConst7, adgroupId);
            }
            if (isAllNumStr(accountId)) {
                PrefsStore.putString2(StringConstants.stringConst9, accountId);
            }
            PrefsStore.putInt2(TextDecoder.decode(new byte[]{}, 139), 1);
            String lowerChannel = channel.toLowerCase();
            String deviceId = DeviceUtils.readStoredId();
            AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 65), TextDecoder.decode(new byte[]{}, 196) + lowerChannel + StringDecoder.decode(new byte[]{}, 159) + deviceId + StringDecoder.decode(new byte[]{}, 94) + campaignId);
            // The deferred path is taken only when all three hold: the lowercased channel contains
            // the marker, no stored id exists and the campaign id is empty. It returns early,
            // skipping reportLoad, the listener call and the flag below; AccountIdCallback does
            // its own report, listener call and flag.
            if (lowerChannel.contains(TextDecoder.decode(new byte[]{}, 29)) && TextUtils.isEmpty(deviceId) && TextUtils.isEmpty(campaignId)) {
                AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 70), StringDecoder.decode(new byte[]{}, 215));
                oppoStoreAccountIdHandle(channel, accountId);
                return;
            }
            AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 254), TextDecoder.decode(new byte[]{}, 112));
            // Reports the channel with the campaign id as the value, the same argument order
            // setBuyChannel uses for the account id.
            AdManager.getInstance4().reportLoad(channel, campaignId, 0);
            if (mSolarAttributionResultListener != null) {
                mSolarAttributionResultListener.onFinish();
                AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 13), StringDecoder.decode(new byte[]{}, 187));
            }
            // Written only when parsing reaches the end; any exception earlier is caught below and
            // leaves it unset.
            PrefsStore.putBoolean2(StringDecoder.decode(new byte[]{}, 123), true);
        } catch (Throwable t) {
            t.printStackTrace();
            AppLog.debugError(StringDecoder.decode(new byte[]{}, 43), StringDecoder.decode(new byte[]{}, 68) + t);
        }
    }

    /**
     * Sends the raw attribution JSON as one string entry through the app tracker; does nothing
     * when ServiceLocator.mainThreadRef is null.
     */
    private void reportAttributionInfo(JSONObject jsonObject) {
        if (ServiceLocator.mainThreadRef != null) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(TextDecoder.decode(new byte[]{}, 182), jsonObject.toString());
            hashMap.put(StringDecoder.decode(new byte[]{}, 88), StringDecoder.decode(new byte[]{}, 249));
            ServiceLocator.mainThreadRef.trackEvent(AdManager.getInstance4().getContext(), TextDecoder.decode(new byte[]{}, 162), hashMap);
        }
    }

    /**
     * Entry point for forwarded event values. One decoded event name is let through once: if a
     * stored int is non-zero it is dropped, otherwise it is renamed and a stored int is set to 1.
     * The resulting name is queued or tracked depending on isSolarInitSuccess, then passed to
     * reportkafka.
     */
    private void reportTj(String str) {
        if (str.equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 185))) {
            if (PrefsStore.getInt2(StringDecoder.decode(new byte[]{}, 145), 0) != 0) {
                AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 27), StringDecoder.decode(new byte[]{}, 228));
                return;
            }
            str = StringDecoder.decode(new byte[]{}, 14);
            PrefsStore.putInt2(TextDecoder.decode(new byte[]{}, 135), 1);
        }
        if (!this.isSolarInitSuccess) {
            List<String> list = this.eventQueue;
            if (list != null) {
                list.add(str);
            }
        } else {
            trackSoarEngine(str);
        }
        reportkafka(str);
    }

    /**
     * Four decoded names are excluded and only logged. Other names are sent at most once each: a
     * PrefsStore boolean keyed by a prefix plus the name marks a sent event. That boolean is
     * written only after trackEvent runs, so a missing tracker leaves the name unmarked and
     * eligible again next time.
     */
    private void reportkafka(String str) {
        if (!(StringDecoder.decode(new byte[]{}, 125).equals(str) || StringDecoder.decode(new byte[]{}, 63).equals(str) || StringDecoder.decode(new byte[]{}, 69).equals(str) || StringDecoder.decode(new byte[]{}, 0).equals(str))) {
            String builder = TextHelper.appendBytesStringReturn(new byte[]{}, 221, new StringBuilder(), str);
            if (PrefsStore.getBoolean2(builder, false)) {
                AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 102), TextHelper.appendBytesToString(new byte[]{}, 252, TextHelper.newBuilderFrom(str)));
            } else if (ServiceLocator.mainThreadRef != null) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put(TextDecoder.decode(new byte[]{}, 34), str);
                // Attaches four stored values from DeviceUtils to every tracked event.
                hashMap.put(TextDecoder.decode(new byte[]{}, 3), DeviceUtils.getStoredSetting());
                hashMap.put(TextDecoder.decode(new byte[]{}, 86), DeviceUtils.getStoredString());
                hashMap.put(StringDecoder.decode(new byte[]{}, 81), DeviceUtils.getStoredCode());
                hashMap.put(StringDecoder.decode(new byte[]{}, 151), DeviceUtils.getStoredToken());
                ServiceLocator.mainThreadRef.trackEvent(AdManager.getInstance4().getContext(), StringDecoder.decode(new byte[]{}, 171), hashMap);
                PrefsStore.putBoolean2(builder, true);
            }
        } else {
            AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 103), StringDecoder.decode(new byte[]{}, 187));
        }
    }

    /**
     * AccountIdCallback calls this with either the decoded account id or an empty string; 0 is
     * always passed as the third reportLoad argument.
     */
    final void setBuyChannel(String channel, String value) {
        AdManager.getInstance4().reportLoad(channel, value, 0);
    }

    /**
     * Static, so the listener can be set before any instance exists; setting null stops all
     * onFinish calls.
     */
    public static void setSolarAttributionResultListener(AttributionResultListener iSolarAttributionResultListener) {
        mSolarAttributionResultListener = iSolarAttributionResultListener;
    }

    /**
     * Maps a name to an SDK call: one name becomes a register event, one a purchase with amount
     * 1.0, and any other name a custom event carrying the name as-is. Comparisons ignore case, and
     * any SDK exception is printed and swallowed.
     */
    private void trackSoarEngine(String str) {
        String tag = StringDecoder.decode(new byte[]{}, 159);
        try {
            AppLog.debugTraced(tag, TextDecoder.decode(new byte[]{}, 41) + str);
            if (str.equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 223))) {
                SERegisterEventModel model = new SERegisterEventModel(StringDecoder.decode(new byte[]{}, 197), TextDecoder.decode(new byte[]{}, 76), null);
                SolarEngineManager.getInstance().trackAppRegister(model);
            } else if (str.equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 78))) {
                SEPurchaseEventModel model = new SEPurchaseEventModel("", 1.0d, TextDecoder.decode(new byte[]{}, 153), "", "", "", 1, 1, "", null);
                SolarEngineManager.getInstance().trackPurchase(model);
            } else {
                SECustomEventModel model = new SECustomEventModel(str, null, null);
                SolarEngineManager.getInstance().track(model);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void event(Context context, String event) {
    }

    @Override
    public void event(Context context, String event, String value) {
    }

    @Override
    public void event(Context context, String event, HashMap<String, String> params) {
    }

    /**
     * Registers listeners and returns true at once; no SDK work starts until the success listener
     * fires.
     */
    @Override
    public boolean init(final Context context) {
        AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 251), StringDecoder.decode(new byte[]{}, 161));
        DeviceUtils.putCachedValue(StringDecoder.decode(new byte[]{}, 36), StringDecoder.decode(new byte[]{}, 228));
        EventManager.getInstance2().registerListener(new SuccessCallback() {
            @Override
            public void onSuccess(String str) {
                AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 141), TextHelper.appendBytesStringTwo(new byte[]{}, 181, new StringBuilder(), str));
                // Setup runs only for an empty signal or one matching the decoded value; any other
                // value is logged and ignored.
                if (TextUtils.isEmpty(str) || TextUtils.equals(TextDecoder.decode(new byte[]{}, 44), str)) {
                    // The app id comes from a metadata entry read through DeviceUtils and is used
                    // both for preInit and as the id passed to initialize.
                    String metaData = ad.util.log.DeviceUtils.getMetaData(AdManager.getInstance4().getContext(), StringDecoder.decode(new byte[]{}, 1));
                    SolarEngineManager.getInstance().preInit(context, metaData);
                    AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 219), TextHelper.appendBytesStringReturn(new byte[]{}, 193, new StringBuilder(), metaData));
                    initSDKAndAttribution(context, metaData);
                }
            }
        });
        EventManager.getInstance2().registerCallback(StringDecoder.decode(new byte[]{}, 9), new KeyValueCallback() {
            @Override
            public void onEntry(String key, String value) {
                StringBuilder builder = new StringBuilder();
                TextHelper.appendBytesString(new byte[]{}, 236, builder, key);
                AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 9), TextHelper.appendBytesStringReturn(new byte[]{}, 172, builder, value));
                // Only entries with the matching key are forwarded; values under other keys are
                // logged and dropped.
                if (key.equals(TextDecoder.decode(new byte[]{}, 252))) {
                    reportTj(value);
                }
            }
        });
        return true;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void pay(double value, double otherValue, int code) {
    }

    @Override
    public void pay(double value, String text, int code, double otherValue, int otherCode) {
    }
}
