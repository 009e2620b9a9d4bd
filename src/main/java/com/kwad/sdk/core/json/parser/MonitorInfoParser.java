/*
 * Maps a BlockConfig's seven string fields (app id, package name, block type and reason, start and
 * end times, and extra) to and from a JSONObject. Both interface methods cast the model to
 * BlockConfig and call private static helpers, so no state is kept between calls. Every field is
 * read with optString and written only when non-empty, so the times and extra data travel as plain
 * text and are never parsed or checked here.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.decoder.primary.impl.StringDecoder;

import com.stringguard.decoder.secondary.StringDecoderHolder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.config.BlockConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class MonitorInfoParser
        implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((BlockConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((BlockConfig) model, json);
    }

    /**
     * Returns at once on null json, leaving the model as it was; otherwise all seven fields are
     * overwritten, with a missing key giving an empty string.
     */
    private static void parseFields(BlockConfig model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.appId = json.optString(StringDecoderHolder.decode(new byte[]{}, 70));
        // optString renders a JSON null as the text "null"; this check, repeated after each read
        // below, stores it as empty so it is not written back.
        if (JSONObject.NULL.toString().equals(model.appId)) {
            model.appId = "";
        }
        model.packageName = json.optString(StringDecoder.decode(new byte[]{}, 85));
        if (JSONObject.NULL.toString().equals(model.packageName)) {
            model.packageName = "";
        }
        model.blockType = json.optString(StringDecoderHolder.decode(new byte[]{}, 155));
        if (JSONObject.NULL.toString().equals(model.blockType)) {
            model.blockType = "";
        }
        model.blockReason = json.optString(StringDecoder.decode(new byte[]{}, 42));
        if (JSONObject.NULL.toString().equals(model.blockReason)) {
            model.blockReason = "";
        }
        // startTime keeps whatever the JSON holds as a string; a numeric value such as 1500 is
        // read by optString as the text "1500".
        model.startTime = json.optString(StringDecoderHolder.decode(new byte[]{}, 159));
        if (JSONObject.NULL.toString().equals(model.startTime)) {
            model.startTime = "";
        }
        model.endTime = json.optString(StringDecoderHolder.decode(new byte[]{}, 22));
        if (JSONObject.NULL.toString().equals(model.endTime)) {
            model.endTime = "";
        }
        model.extra = json.optString(StringDecoderHolder.decode(new byte[]{}, 250));
        if (JSONObject.NULL.toString().equals(model.extra)) {
            model.extra = "";
        }
    }

    /**
     * Writes into the caller's object when given and returns it, or into a new one for null; null
     * or empty fields add no key, so a config read from an empty object writes back nothing.
     */
    private static JSONObject writeFields(BlockConfig model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (model.appId != null && !model.appId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 221), model.appId);
        }
        if (model.packageName != null && !model.packageName.equals("")) {
            JsonUtils.putValue(json, StringDecoderHolder.decode(new byte[]{}, 211), model.packageName);
        }
        if (model.blockType != null && !model.blockType.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 244), model.blockType);
        }
        if (model.blockReason != null && !model.blockReason.equals("")) {
            JsonUtils.putValue(json, StringDecoderHolder.decode(new byte[]{}, 74), model.blockReason);
        }
        if (model.startTime != null && !model.startTime.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 118), model.startTime);
        }
        if (model.endTime != null && !model.endTime.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 211), model.endTime);
        }
        if (model.extra != null && !model.extra.equals("")) {
            JsonUtils.putValue(json, StringDecoderHolder.decode(new byte[]{}, 136), model.extra);
        }
        return json;
    }
}
