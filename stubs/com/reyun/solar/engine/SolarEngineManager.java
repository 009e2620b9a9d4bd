// Stand-in for the Reyun SolarEngine SDK's SolarEngineManager (attribution and event SDK, not served). Its server can't
// be had: the start succeeds on this device (code 0), no attribution ever comes (getAttribution is null, the listener
// is not called), and tracked events go to the device log only. Not the real SDK.
package com.reyun.solar.engine;

import android.content.Context;
import android.util.Log;

import com.reyun.solar.engine.infos.SECustomEventModel;
import com.reyun.solar.engine.infos.SEPurchaseEventModel;
import com.reyun.solar.engine.infos.SERegisterEventModel;

import org.json.JSONObject;

import java.util.UUID;

public class SolarEngineManager {
    private static final String TAG = "SolarEngine";
    private static final SolarEngineManager INSTANCE = new SolarEngineManager();
    private String channel = "";
    private String appKey;
    private SolarEngineConfig config;
    private String distinctId;

    public static SolarEngineManager getInstance() {
        return INSTANCE;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void preInit(Context context, String appKey) {
        this.appKey = appKey;
    }

    public void initialize(Context context, String appKey, SolarEngineConfig config, OnInitializationCallback callback) {
        this.appKey = appKey;
        this.config = config;
        if (distinctId == null) {
            distinctId = UUID.randomUUID().toString();
        }
        if (callback != null) {
            callback.onInitializationCompleted(0);
        }
    }

    public JSONObject getAttribution() {
        return null;
    }

    public String getDistinctId() {
        return distinctId;
    }

    public void track(SECustomEventModel model) {
        Log.d(TAG, "event " + model.eventName + " channel " + channel);
    }

    public void trackAppRegister(SERegisterEventModel model) {
        Log.d(TAG, "register " + model.registerType + " channel " + channel);
    }

    public void trackPurchase(SEPurchaseEventModel model) {
        Log.d(TAG, "purchase " + model.payAmount + " channel " + channel);
    }
}
