/*
 * Converts reward-video interaction settings between an AdMatrixInfo.RewardVideoInteractInfo model
 * and a JSONObject, in both directions. The JsonConverter entry points cast the generic model and
 * hand it to two private static helpers: one fills the model's fields from JSON and the other
 * writes them back. Reading gives the five counters their own defaults and turns absent strings
 * into empty ones. Writing leaves out empty strings and a zero style. The nested style info goes
 * through its own model's parseJson on the way in and through JsonUtils.putJsonModel on the way
 * out.
 */
package com.kwad.sdk.core.json.parser;

import shield.text.codec.core.decoder.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONObject;

public final class RewardVideoInteractInfoParser implements JsonConverter {
    /**
     * The cast throws ClassCastException when a model of another type is passed, so this converter
     * must only be paired with RewardVideoInteractInfo.
     */
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject json) {
        parseRewardVideoInteractInfo((AdMatrixInfo.RewardVideoInteractInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject json) {
        return toRewardVideoInteractInfoJson((AdMatrixInfo.RewardVideoInteractInfo) jsonModel, json);
    }

    /**
     * Fills the model in place. A null json returns at once and leaves the model exactly as it
     * was, including its earlier styleInfo.
     */
    private static void parseRewardVideoInteractInfo(final AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, final JSONObject json) {
        if (json == null) {
            return;
        }
        rewardVideoInteractInfo.templateId = json.optString(StringDecoder.decode(new byte[]{}, 137));
        // org.json's optString turns an explicit JSON null into the text "null". That text, and a
        // literal "null" string, is stored as empty, which the writer then skips.
        if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.templateId)) {
            rewardVideoInteractInfo.templateId = "";
        }
        // Each of these five counters gets its default from a decoded string parsed by new
        // Integer. That parse runs before optInt on every call, so a non-numeric default throws
        // NumberFormatException even when the key is present. The default is used when the key is
        // missing or its value cannot be read as a number.
        rewardVideoInteractInfo.showTime = json.optInt(com.guard.text.codec.TextDecoder.decode(new byte[]{}, 187), new Integer(StringDecoder.decode(new byte[]{}, 169)));
        rewardVideoInteractInfo.duration = json.optInt(com.guard.text.codec.TextDecoder.decode(new byte[]{}, 18), new Integer(com.guard.text.codec.TextDecoder.decode(new byte[]{}, 187)));
        rewardVideoInteractInfo.rewardTime = json.optInt(StringDecoder.decode(new byte[]{}, 129), new Integer(com.guard.text.codec.TextDecoder.decode(new byte[]{}, 213)));
        rewardVideoInteractInfo.intervalShow = json.optInt(StringDecoder.decode(new byte[]{}, 209), new Integer(com.guard.text.codec.TextDecoder.decode(new byte[]{}, 168)));
        rewardVideoInteractInfo.dayMaxLimit = json.optInt(com.guard.text.codec.TextDecoder.decode(new byte[]{}, 78), new Integer(StringDecoder.decode(new byte[]{}, 231)));
        // No default is given, so a missing or non-numeric style reads as 0, the same value the
        // writer leaves out.
        rewardVideoInteractInfo.style = json.optInt(com.guard.text.codec.TextDecoder.decode(new byte[]{}, 153));
        rewardVideoInteractInfo.successfulMsg = json.optString(StringDecoder.decode(new byte[]{}, 249));
        if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.successfulMsg)) {
            rewardVideoInteractInfo.successfulMsg = "";
        }
        rewardVideoInteractInfo.errorMsg = json.optString(StringDecoder.decode(new byte[]{}, 43));
        if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.errorMsg)) {
            rewardVideoInteractInfo.errorMsg = "";
        }
        // A fresh StyleInfo replaces any earlier one even when the nested object is absent. In
        // that case optJSONObject passes null to its parseJson.
        rewardVideoInteractInfo.styleInfo = new AdMatrixInfo.StyleInfo();
        rewardVideoInteractInfo.styleInfo.parseJson(json.optJSONObject(com.guard.text.codec.TextDecoder.decode(new byte[]{}, 163)));
    }

    /**
     * Writes into the caller's object when one is given and returns that same instance; otherwise
     * it writes into a new one and returns that.
     */
    private static JSONObject toRewardVideoInteractInfoJson(final AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (rewardVideoInteractInfo.templateId != null && !rewardVideoInteractInfo.templateId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 149), rewardVideoInteractInfo.templateId);
        }
        // The five counters are written even when zero, because the reader puts a default in place
        // of a missing counter. For example, a showTime of 0 is stored as 0 and read back as 0
        // rather than as its default.
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 154), rewardVideoInteractInfo.showTime);
        com.kwad.sdk.utils.JsonUtils.putValue(json, com.guard.text.codec.TextDecoder.decode(new byte[]{}, 168), rewardVideoInteractInfo.duration);
        com.kwad.sdk.utils.JsonUtils.putValue(json, com.guard.text.codec.TextDecoder.decode(new byte[]{}, 252), rewardVideoInteractInfo.rewardTime);
        com.kwad.sdk.utils.JsonUtils.putValue(json, com.guard.text.codec.TextDecoder.decode(new byte[]{}, 52), rewardVideoInteractInfo.intervalShow);
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 114), rewardVideoInteractInfo.dayMaxLimit);
        if (rewardVideoInteractInfo.style != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, com.guard.text.codec.TextDecoder.decode(new byte[]{}, 245), rewardVideoInteractInfo.style);
        }
        if (rewardVideoInteractInfo.successfulMsg != null && !rewardVideoInteractInfo.successfulMsg.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, com.guard.text.codec.TextDecoder.decode(new byte[]{}, 126), rewardVideoInteractInfo.successfulMsg);
        }
        if (rewardVideoInteractInfo.errorMsg != null && !rewardVideoInteractInfo.errorMsg.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 214), rewardVideoInteractInfo.errorMsg);
        }
        // The style info is always passed to JsonUtils.putJsonModel, even if it was never set.
        com.kwad.sdk.utils.JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 114), rewardVideoInteractInfo.styleInfo);
        return json;
    }
}
