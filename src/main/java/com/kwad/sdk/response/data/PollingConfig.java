/*
 * Polling interval and retry count parsed from JSON; both are -1 until set. getPollingConfig is
 * synchronized on the class. It returns DeviceConfigUtils' polling config only when the
 * download-config service reports polling config enabled, and null otherwise.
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

public final class PollingConfig extends JsonParseable implements JsonModel {
    public int pollIntervalSec;
    public int pollRetryCount;

    public PollingConfig() {
        // -1 matches the fallback readFields uses, so a missing key and a never-parsed object hold
        // the same values.
        this.pollIntervalSec = -1;
        this.pollRetryCount = -1;
    }

    public static synchronized PollingConfig getPollingConfig() {
        PollingConfig pollingConfig = null;
        if (ServiceProvider.get(DownloadConfigService.class).isPollingConfigEnabled()) {
            pollingConfig = DeviceConfigUtils.getPollingConfig();
        }
        return pollingConfig;
    }

    private void readFields(PollingConfig pollingConfig, JSONObject json) {
        // A null object keeps the values already held.
        if (json == null) {
            return;
        }
        pollingConfig.pollIntervalSec = json.optInt(Decoder.decode(new byte[]{}, 49), -1);
        pollingConfig.pollRetryCount = json.optInt(Decoder.decode(new byte[]{}, 8), -1);
        super.afterToJson(json);
    }

    private static JSONObject writeFields(PollingConfig pollingConfig, JSONObject json) {
        JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 165), pollingConfig.pollIntervalSec);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 68), pollingConfig.pollRetryCount);
        return json;
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        readFields(this, json);
        afterParseJson(json);
    }

    @Override
    public final JSONObject toJson() {
        // Both fields are written before the hook runs, so the hook can see or extend them.
        JSONObject json = writeFields(this, new JSONObject());
        afterToJson(json);
        return json;
    }
}
