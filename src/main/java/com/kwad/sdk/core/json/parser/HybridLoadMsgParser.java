/*
 * Maps a HybridLoadMsg to and from a flat JSON object of six strings and three ints. Parsing reads
 * every field in place, turning missing strings into "" and missing or non-numeric ints into 0.
 * Building writes only fields that are non-empty or non-zero, so defaults are dropped and read
 * back as the same defaults. The JsonConverter methods cast the model and call the two static
 * helpers.
 */
package com.kwad.sdk.core.json.parser;

import O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0;

import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class HybridLoadMsgParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        parseFields((HybridLoadMsg) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return buildJson((HybridLoadMsg) object, json);
    }

    private static void parseFields(HybridLoadMsg hybridLoadMsg, JSONObject json) {
        // With no source object the message keeps its current values.
        if (json == null) {
            return;
        }
        hybridLoadMsg.sceneId = json.optString(com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 87));
        // A JSON null reads back from optString as "null". It and the literal string "null" are
        // normalised to "" here and for every other string field below.
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.sceneId)) {
            hybridLoadMsg.sceneId = "";
        }
        hybridLoadMsg.h5Version = json.optString(com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 211));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.h5Version)) {
            hybridLoadMsg.h5Version = "";
        }
        // optInt returns 0 when the key is missing or its value cannot be read as a number, e.g.
        // "abc", while a numeric string such as "3" gives 3.
        hybridLoadMsg.loadType = json.optInt(oooOOOo0.oooOOOo0(new byte[]{}, 156));
        hybridLoadMsg.state = json.optInt(com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 111));
        hybridLoadMsg.interval = json.optString(oooOOOo0.oooOOOo0(new byte[]{}, 196));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.interval)) {
            hybridLoadMsg.interval = "";
        }
        hybridLoadMsg.failState = json.optInt(oooOOOo0.oooOOOo0(new byte[]{}, 86));
        hybridLoadMsg.failReason = json.optString(com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 215));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.failReason)) {
            hybridLoadMsg.failReason = "";
        }
        hybridLoadMsg.url = json.optString(oooOOOo0.oooOOOo0(new byte[]{}, 2));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.url)) {
            hybridLoadMsg.url = "";
        }
        hybridLoadMsg.packageUrl = json.optString(com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 168));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.packageUrl)) {
            hybridLoadMsg.packageUrl = "";
        }
    }

    /**
     * Returns the instance the caller passed in, or a newly created one when that is null.
     */
    private static JSONObject buildJson(HybridLoadMsg hybridLoadMsg, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null and "" are both skipped, so a message parsed from {} serialises back to an empty
        // object.
        if (hybridLoadMsg.sceneId != null && !hybridLoadMsg.sceneId.equals("")) {
            JsonUtils.putValue(json, oooOOOo0.oooOOOo0(new byte[]{}, 118), hybridLoadMsg.sceneId);
        }
        if (hybridLoadMsg.h5Version != null && !hybridLoadMsg.h5Version.equals("")) {
            JsonUtils.putValue(json, com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 155), hybridLoadMsg.h5Version);
        }
        int loadType = hybridLoadMsg.loadType;
        // A zero value is left out, so after a round trip loadType, state and failState set to 0
        // cannot be told apart from an absent key.
        if (loadType != 0) {
            JsonUtils.putValue(json, com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 243), loadType);
        }
        int state = hybridLoadMsg.state;
        if (state != 0) {
            JsonUtils.putValue(json, com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 97), state);
        }
        if (hybridLoadMsg.interval != null && !hybridLoadMsg.interval.equals("")) {
            JsonUtils.putValue(json, com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 78), hybridLoadMsg.interval);
        }
        int failState = hybridLoadMsg.failState;
        if (failState != 0) {
            JsonUtils.putValue(json, com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 53), failState);
        }
        if (hybridLoadMsg.failReason != null && !hybridLoadMsg.failReason.equals("")) {
            JsonUtils.putValue(json, oooOOOo0.oooOOOo0(new byte[]{}, 205), hybridLoadMsg.failReason);
        }
        if (hybridLoadMsg.url != null && !hybridLoadMsg.url.equals("")) {
            JsonUtils.putValue(json, com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 179), hybridLoadMsg.url);
        }
        if (hybridLoadMsg.packageUrl != null && !hybridLoadMsg.packageUrl.equals("")) {
            JsonUtils.putValue(json, oooOOOo0.oooOOOo0(new byte[]{}, 244), hybridLoadMsg.packageUrl);
        }
        return json;
    }
}
