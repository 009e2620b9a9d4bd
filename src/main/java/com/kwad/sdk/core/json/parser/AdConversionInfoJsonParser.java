/*
 * Converts an AdInfo.AdConversionInfo model to and from a JSONObject through the JsonConverter
 * interface: parseJson and toJson cast the generic JsonModel and delegate to the static
 * readFromJson and writeToJson. Reading replaces each handled field from an optional key, turns
 * the text "null" into an empty string for string fields, and builds fresh nested objects
 * (deeplink item list, playable style, small app jump) that fill themselves through their own
 * parseJson. Writing skips empty strings, zero numbers and false flags for most fields, but it
 * always writes the deeplink list, the nested models and several timing values.
 */
package com.kwad.sdk.core.json.parser;

import strings.protect.runtime.codec.core.Decoder;

import com.strings.guard.codec.StringDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdConversionInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException if the model is not an AdConversionInfo, and toJson
        // below casts the same way.
        readFromJson((AdInfo.AdConversionInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((AdInfo.AdConversionInfo) jsonModel, json);
    }

    private static void readFromJson(AdInfo.AdConversionInfo adConversionInfo, JSONObject json) {
        // A null object leaves every field of the model as it was instead of resetting it.
        if (json == null) {
            return;
        }
        // optString yields the text "null" for JSON null values, which is mapped to an empty string
        adConversionInfo.h5Url = json.optString(StringDecoder.decode(new byte[]{}, 208));
        if (JSONObject.NULL.toString().equals(adConversionInfo.h5Url)) {
            adConversionInfo.h5Url = "";
        }
        // optInt returns 0 when the key is missing or the value cannot be read as a number, and
        // writeToJson omits a zero h5Type, so a missing value stays missing across a round trip.
        adConversionInfo.h5Type = json.optInt(Decoder.decode(new byte[]{}, 226));
        adConversionInfo.deeplinkUrl = json.optString(StringDecoder.decode(new byte[]{}, 86));
        if (JSONObject.NULL.toString().equals(adConversionInfo.deeplinkUrl)) {
            adConversionInfo.deeplinkUrl = "";
        }
        // The list is replaced rather than appended to, so parsing twice does not duplicate
        // entries. It stays empty when the key is missing or does not hold an array.
        adConversionInfo.deeplinkConf = new ArrayList<>();
        JSONArray deeplinkConfArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 21));
        if (deeplinkConfArray != null) {
            for (int i = 0; i < deeplinkConfArray.length(); i++) {
                AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo = new AdInfo.AdConversionInfo.DeeplinkItemInfo();
                // optJSONObject returns null for an element that is not an object. That null is
                // passed to the item's parseJson as is, and the item is still added, so the list
                // length always equals the array length.
                deeplinkItemInfo.parseJson(deeplinkConfArray.optJSONObject(i));
                adConversionInfo.deeplinkConf.add(deeplinkItemInfo);
            }
        }
        adConversionInfo.deeplinkExtra = json.optString(Decoder.decode(new byte[]{}, 180));
        if (JSONObject.NULL.toString().equals(adConversionInfo.deeplinkExtra)) {
            adConversionInfo.deeplinkExtra = "";
        }
        adConversionInfo.adExt = json.optString(Decoder.decode(new byte[]{}, 188));
        if (JSONObject.NULL.toString().equals(adConversionInfo.adExt)) {
            adConversionInfo.adExt = "";
        }
        // optBoolean yields false when the key is missing, which matches writeToJson writing these
        // flags only when they are true.
        adConversionInfo.appSecondConfirmationSwitch = json.optBoolean(StringDecoder.decode(new byte[]{}, 53));
        adConversionInfo.h5SecondConfirmationSwitch = json.optBoolean(Decoder.decode(new byte[]{}, 157));
        adConversionInfo.appDownloadUrl = json.optString(Decoder.decode(new byte[]{}, 180));
        if (JSONObject.NULL.toString().equals(adConversionInfo.appDownloadUrl)) {
            adConversionInfo.appDownloadUrl = "";
        }
        adConversionInfo.marketUrl = json.optString(StringDecoder.decode(new byte[]{}, 97));
        if (JSONObject.NULL.toString().equals(adConversionInfo.marketUrl)) {
            adConversionInfo.marketUrl = "";
        }
        adConversionInfo.supportThirdDownload = json.optInt(Decoder.decode(new byte[]{}, 216));
        // The fallback is an integer parsed from decoded text. new Integer throws
        // NumberFormatException if that text is not a valid integer, which would stop the parse
        // partway, with the earlier fields already set.
        adConversionInfo.retryH5TimeStep = json.optInt(Decoder.decode(new byte[]{}, 76), new Integer(Decoder.decode(new byte[]{}, 45)).intValue());
        adConversionInfo.playableUrl = json.optString(StringDecoder.decode(new byte[]{}, 205));
        if (JSONObject.NULL.toString().equals(adConversionInfo.playableUrl)) {
            adConversionInfo.playableUrl = "";
        }
        // A new nested object is created even when the key is absent, in which case optJSONObject
        // passes null. This means playableStyleInfo is set after every parse of a non-null object.
        adConversionInfo.playableStyleInfo = new AdInfo.PlayableStyleInfo();
        adConversionInfo.playableStyleInfo.parseJson(json.optJSONObject(Decoder.decode(new byte[]{}, 193)));
        adConversionInfo.liveServiceToken = json.optString(Decoder.decode(new byte[]{}, 165));
        if (JSONObject.NULL.toString().equals(adConversionInfo.liveServiceToken)) {
            adConversionInfo.liveServiceToken = "";
        }
        // optLong reads the visitor id as a 64-bit value and defaults to 0 when the key is
        // missing.
        adConversionInfo.liveVisitorId = json.optLong(StringDecoder.decode(new byte[]{}, 76));
        adConversionInfo.smallAppJumpInfo = new AdInfo.SmallAppJumpInfo();
        adConversionInfo.smallAppJumpInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 194)));
        adConversionInfo.webUriSourceType = json.optInt(Decoder.decode(new byte[]{}, 3));
        adConversionInfo.callbackUrl = json.optString(StringDecoder.decode(new byte[]{}, 140));
        if (JSONObject.NULL.toString().equals(adConversionInfo.callbackUrl)) {
            adConversionInfo.callbackUrl = "";
        }
        adConversionInfo.callbackUrlInfo = json.optString(Decoder.decode(new byte[]{}, 69));
        if (JSONObject.NULL.toString().equals(adConversionInfo.callbackUrlInfo)) {
            adConversionInfo.callbackUrlInfo = "";
        }
        adConversionInfo.blockCallbackIfSpam = json.optBoolean(StringDecoder.decode(new byte[]{}, 125));
        adConversionInfo.needDeeplinkReplaceAdapta = json.optBoolean(Decoder.decode(new byte[]{}, 170));
        adConversionInfo.interceptH5JumpAppMkt = json.optBoolean(StringDecoder.decode(new byte[]{}, 255));
        // Each of these three limits falls back to its own parsed default when the key is missing.
        // writeToJson writes them without any check, so a default picked up here is written back
        // out.
        adConversionInfo.interceptH5JumpTimeOut = json.optInt(Decoder.decode(new byte[]{}, 112), new Integer(StringDecoder.decode(new byte[]{}, 134)).intValue());
        adConversionInfo.h5DeeplinkLimitedTimeMs = json.optInt(Decoder.decode(new byte[]{}, 67), new Integer(StringDecoder.decode(new byte[]{}, 213)).intValue());
        adConversionInfo.playableDeeplinkLimitedTimeMs = json.optInt(Decoder.decode(new byte[]{}, 252), new Integer(StringDecoder.decode(new byte[]{}, 133)).intValue());
        adConversionInfo.isSupportKeepPlaying = json.optBoolean(StringDecoder.decode(new byte[]{}, 221));
        // Same pattern with a long fallback: new Long parses the decoded text and throws if it is
        // not a valid long.
        adConversionInfo.keepPlayingBackOffTime = json.optLong(StringDecoder.decode(new byte[]{}, 200), new Long(StringDecoder.decode(new byte[]{}, 198)).longValue());
    }

    private static JSONObject writeToJson(AdInfo.AdConversionInfo adConversionInfo, JSONObject json) {
        // With a null argument toJson allocates the object, so callers should use the return value
        // rather than rely on their own reference.
        if (json == null) {
            json = new JSONObject();
        }
        String h5Url = adConversionInfo.h5Url;
        // Null and empty strings are omitted. Because readFromJson turns a JSON null into an empty
        // string, such a field is dropped on the next write instead of being written as null.
        if (h5Url != null && !h5Url.equals("")) {
            JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 214), adConversionInfo.h5Url);
        }
        int h5Type = adConversionInfo.h5Type;
        if (h5Type != 0) {
            JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 31), h5Type);
        }
        String deeplinkUrl = adConversionInfo.deeplinkUrl;
        if (deeplinkUrl != null && !deeplinkUrl.equals("")) {
            JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 91), adConversionInfo.deeplinkUrl);
        }
        // The deeplink list is written without the emptiness check used for strings, so an empty
        // list parsed from input is still passed to putValue.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 75), adConversionInfo.deeplinkConf);
        String deeplinkExtra = adConversionInfo.deeplinkExtra;
        if (deeplinkExtra != null && !deeplinkExtra.equals("")) {
            JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 211), adConversionInfo.deeplinkExtra);
        }
        String adExt = adConversionInfo.adExt;
        if (adExt != null && !adExt.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 113), adConversionInfo.adExt);
        }
        if (adConversionInfo.appSecondConfirmationSwitch) {
            JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 218), adConversionInfo.appSecondConfirmationSwitch);
        }
        if (adConversionInfo.h5SecondConfirmationSwitch) {
            JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 172), adConversionInfo.h5SecondConfirmationSwitch);
        }
        String appDownloadUrl = adConversionInfo.appDownloadUrl;
        if (appDownloadUrl != null && !appDownloadUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 123), adConversionInfo.appDownloadUrl);
        }
        String marketUrl = adConversionInfo.marketUrl;
        if (marketUrl != null && !marketUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 183), adConversionInfo.marketUrl);
        }
        int supportThirdDownload = adConversionInfo.supportThirdDownload;
        if (supportThirdDownload != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 212), supportThirdDownload);
        }
        // retryH5TimeStep is written even when it is 0, unlike supportThirdDownload above, so the
        // value filled in by readFromJson (possibly its default) always reaches the output.
        JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 200), adConversionInfo.retryH5TimeStep);
        String playableUrl = adConversionInfo.playableUrl;
        if (playableUrl != null && !playableUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 254), adConversionInfo.playableUrl);
        }
        // putModel serializes the nested model. Since readFromJson always creates one, a parsed
        // model carries it into the output even when the input had no such key.
        JsonUtils.putModel(json, Decoder.decode(new byte[]{}, 84), adConversionInfo.playableStyleInfo);
        String liveServiceToken = adConversionInfo.liveServiceToken;
        if (liveServiceToken != null && !liveServiceToken.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 135), adConversionInfo.liveServiceToken);
        }
        long liveVisitorId = adConversionInfo.liveVisitorId;
        // A visitor id of 0, the optLong default, counts as absent and is skipped.
        if (liveVisitorId != 0) {
            JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 227), adConversionInfo.liveVisitorId);
        }
        JsonUtils.putModel(json, Decoder.decode(new byte[]{}, 216), adConversionInfo.smallAppJumpInfo);
        int webUriSourceType = adConversionInfo.webUriSourceType;
        if (webUriSourceType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 251), webUriSourceType);
        }
        String callbackUrl = adConversionInfo.callbackUrl;
        if (callbackUrl != null && !callbackUrl.equals("")) {
            JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 7), adConversionInfo.callbackUrl);
        }
        String callbackUrlInfo = adConversionInfo.callbackUrlInfo;
        if (callbackUrlInfo != null && !callbackUrlInfo.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 27), adConversionInfo.callbackUrlInfo);
        }
        if (adConversionInfo.blockCallbackIfSpam) {
            JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 30), adConversionInfo.blockCallbackIfSpam);
        }
        if (adConversionInfo.needDeeplinkReplaceAdapta) {
            JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 129), adConversionInfo.needDeeplinkReplaceAdapta);
        }
        if (adConversionInfo.interceptH5JumpAppMkt) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 129), adConversionInfo.interceptH5JumpAppMkt);
        }
        // The three time limits are written without checks, so zero or default values still appear
        // in the output.
        JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 41), adConversionInfo.interceptH5JumpTimeOut);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 40), adConversionInfo.h5DeeplinkLimitedTimeMs);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 0), adConversionInfo.playableDeeplinkLimitedTimeMs);
        if (adConversionInfo.isSupportKeepPlaying) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 212), adConversionInfo.isSupportKeepPlaying);
        }
        // The back-off time is always written, keeping the value that readFromJson read or
        // defaulted.
        JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 91), adConversionInfo.keepPlayingBackOffTime);
        return json;
    }
}
