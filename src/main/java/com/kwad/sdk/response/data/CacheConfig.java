/*
 * Holds three integer switches that are read from and written to JSON. getCacheConfig is
 * synchronized on the class. It returns DeviceConfigUtils' cache config only when the
 * download-config service reports it enabled, and null otherwise.
 */
package com.kwad.sdk.response.data;

import guard.runtime.strings.core.impl.Decoder;

import androidx.annotation.Nullable;

import com.stringguard.runtime.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.JsonParseable;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.DownloadConfigService;
import com.kwad.sdk.utils.DeviceConfigUtils;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CacheConfig extends JsonParseable implements JsonModel {
    public int sdkSwitch;
    public int adSwitch;
    public int logSwitch;

    public CacheConfig(int sdkSwitch, int adSwitch, int logSwitch) {
        this.sdkSwitch = sdkSwitch;
        this.adSwitch = adSwitch;
        this.logSwitch = logSwitch;
    }

    public static synchronized CacheConfig getCacheConfig() {
        CacheConfig config = null;
        if (ServiceProvider.get(DownloadConfigService.class).isCacheConfigEnabled()) {
            config = DeviceConfigUtils.getCacheConfig();
        }
        return config;
    }

    private static void readFields(CacheConfig cacheConfig, JSONObject json) {
        // A null object leaves the current field values as they are.
        if (json == null) {
            return;
        }
        // -1 stands for a key that is absent or not a number, so it differs from any switch value
        // that was actually sent.
        cacheConfig.sdkSwitch = json.optInt(Decoder.decode(new byte[]{}, 102), -1);
        cacheConfig.adSwitch = json.optInt(StringDecoder.decode(new byte[]{}, 201), -1);
        cacheConfig.logSwitch = json.optInt(StringDecoder.decode(new byte[]{}, 123), -1);
    }

    private static JSONObject writeFields(CacheConfig cacheConfig, JSONObject json) {
        JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 153), cacheConfig.sdkSwitch);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 18), cacheConfig.adSwitch);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 111), cacheConfig.logSwitch);
        return json;
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        readFields(this, json);
        // The parent hook runs after the fields are filled, so it sees the parsed values.
        super.afterParseJson(json);
    }

    @Override
    public final JSONObject toJson() {
        return writeFields(this, new JSONObject());
    }
}
