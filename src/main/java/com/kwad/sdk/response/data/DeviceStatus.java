/*
 * Snapshot of device flags sent as JSON. Each flag is an int: 0 means unset, 1 true and 2 false.
 * The constructor fills only adbEnabled, from a secure system setting read through the context.
 * The public setters let callers fill the other flags before toJson.
 */
package com.kwad.sdk.response.data;

import guard.runtime.strings.core.impl.Decoder;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.stringguard.runtime.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.JsonParseable;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DeviceStatus extends JsonParseable implements JsonModel {
    public int networkType;
    public int carrierType;
    public int screenState;
    public int batteryState;
    public int adbEnabled;
    public int airplaneMode;
    public int developerMode;

    public DeviceStatus(Context context) {
        this.networkType = 0;
        this.carrierType = 0;
        this.screenState = 0;
        this.batteryState = 0;
        this.adbEnabled = 0;
        this.airplaneMode = 0;
        this.developerMode = 0;
        // A null context, or a settings read that throws, leaves adbEnabled at 0 (unset).
        if (context != null) {
            try {
                // Any value above 0 counts as enabled. A missing setting falls back to 0 and is
                // stored as 2.
                setAdbEnabled(Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, 53), 0) > 0);
            } catch (Throwable e) {
            }
        }
    }

    private void readFields(DeviceStatus deviceStatus, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt without a fallback returns 0 for an absent key, which matches the unset value.
        deviceStatus.networkType = json.optInt(Decoder.decode(new byte[]{}, 3));
        deviceStatus.carrierType = json.optInt(Decoder.decode(new byte[]{}, 193));
        deviceStatus.screenState = json.optInt(Decoder.decode(new byte[]{}, 24));
        deviceStatus.batteryState = json.optInt(StringDecoder.decode(new byte[]{}, 139));
        deviceStatus.adbEnabled = json.optInt(Decoder.decode(new byte[]{}, 184));
        deviceStatus.airplaneMode = json.optInt(StringDecoder.decode(new byte[]{}, 178));
        deviceStatus.developerMode = json.optInt(StringDecoder.decode(new byte[]{}, 191));
        super.afterParseJson(json);
    }

    private static JSONObject writeFields(DeviceStatus deviceStatus, JSONObject json) {
        JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 188), deviceStatus.networkType);
        JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 180), deviceStatus.carrierType);
        JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 10), deviceStatus.screenState);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 238), deviceStatus.batteryState);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 233), deviceStatus.adbEnabled);
        JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 10), deviceStatus.airplaneMode);
        JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 6), deviceStatus.developerMode);
        return json;
    }

    // true -> 1, false -> 2
    private static int toStatusValue(boolean enabled) {
        return enabled ? 1 : 2;
    }

    private void setAdbEnabled(boolean enabled) {
        // Stores 1 or 2 so an explicit false stays distinct from the unset value 0.
        adbEnabled = toStatusValue(enabled);
    }

    public final void setNetworkType(boolean enabled) {
        networkType = toStatusValue(enabled);
    }

    public final void setCarrierType(boolean enabled) {
        carrierType = toStatusValue(enabled);
    }

    public final void setScreenState(boolean enabled) {
        screenState = toStatusValue(enabled);
    }

    public final void setAirplaneMode(boolean enabled) {
        airplaneMode = toStatusValue(enabled);
    }

    public final void setDeveloperMode(boolean enabled) {
        developerMode = toStatusValue(enabled);
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        readFields(this, json);
        afterParseJson(json);
    }

    @Override
    public final JSONObject toJson() {
        // Fields are written first and then the afterToJson hook runs on the same object before it
        // is returned.
        JSONObject json = writeFields(this, new JSONObject());
        afterToJson(json);
        return json;
    }
}
