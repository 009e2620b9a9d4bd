/*
 * One sensor reading: type, timestamp and a list of float values. toJson writes type and
 * timestamp, and the overridden afterToJson then adds the values list after the parent hook.
 * parseJson reads back only type and timestamp, and leaves values as they were.
 */
package com.kwad.sdk.response.data;

import guard.runtime.strings.core.impl.Decoder;

import androidx.annotation.Nullable;

import com.stringguard.runtime.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.JsonParseable;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class SensorData extends JsonParseable implements JsonModel {
    public int sensorType;
    public List<Float> values;
    public long timestamp;

    public SensorData() {
        // -1 marks an unparsed type, though parsing a JSON object that lacks the key sets 0
        // instead.
        this.sensorType = -1;
        this.values = new ArrayList();
        this.timestamp = 0;
    }

    private void readFields(SensorData sensorData, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt and optLong without a fallback give 0 when the key is absent.
        sensorData.sensorType = json.optInt(Decoder.decode(new byte[]{}, 156));
        sensorData.timestamp = json.optLong(StringDecoder.decode(new byte[]{}, 33));
        super.afterToJson(json);
    }

    private static JSONObject writeFields(SensorData sensorData, JSONObject json) {
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 103), sensorData.sensorType);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 68), sensorData.timestamp);
        return json;
    }

    @Override
    public final void afterToJson(JSONObject json) {
        super.afterToJson(json);
        // Runs on every toJson, after the parent hook, so the list lands next to the fields
        // writeFields put.
        JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 76), this.values);
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        readFields(this, json);
        afterParseJson(json);
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = writeFields(this, new JSONObject());
        afterToJson(json);
        return json;
    }
}
