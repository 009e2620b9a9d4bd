/*
 * Converts the advertiser details nested in AdInfo (AdInfo.AdvertiserInfo) to and from JSON: a
 * numeric user id, several display strings, a followed flag and a fan count. parseJson and toJson
 * cast the model and pass it to static helpers. Parsing reads each key with an org.json opt getter
 * and changes a JSON null string into an empty one. Serializing keeps only non-default values, so
 * the field set that parsing produces from absent keys maps back to missing keys.
 */
package com.kwad.sdk.core.json.parser;

import protect.strings.codec.runtime.impl.Decoder;

import com.guard.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdvertiserInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseAdvertiserInfo((AdInfo.AdvertiserInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toAdvertiserJson((AdInfo.AdvertiserInfo) jsonModel, jSONObject);
    }

    private static void parseAdvertiserInfo(AdInfo.AdvertiserInfo advertiserInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric user id becomes 0, the same value toJson treats as absent.
        advertiserInfo.userId = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 123));
        advertiserInfo.userName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 181));
        // optString returns "null" for a JSON null, so each string field is checked after reading
        // and reset to an empty string. A real value spelled "null" is cleared in the same way.
        if (JSONObject.NULL.toString().equals(advertiserInfo.userName)) {
            advertiserInfo.userName = "";
        }
        advertiserInfo.rawUserName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 192));
        if (JSONObject.NULL.toString().equals(advertiserInfo.rawUserName)) {
            advertiserInfo.rawUserName = "";
        }
        advertiserInfo.userGender = jSONObject.optString(StringDecoder.decode(new byte[]{}, 150));
        if (JSONObject.NULL.toString().equals(advertiserInfo.userGender)) {
            advertiserInfo.userGender = "";
        }
        advertiserInfo.portraitUrl = jSONObject.optString(Decoder.decode(new byte[]{}, 30));
        if (JSONObject.NULL.toString().equals(advertiserInfo.portraitUrl)) {
            advertiserInfo.portraitUrl = "";
        }
        advertiserInfo.adAuthorText = jSONObject.optString(StringDecoder.decode(new byte[]{}, 103));
        if (JSONObject.NULL.toString().equals(advertiserInfo.adAuthorText)) {
            advertiserInfo.adAuthorText = "";
        }
        advertiserInfo.authorIconGuide = jSONObject.optString(Decoder.decode(new byte[]{}, 130));
        if (JSONObject.NULL.toString().equals(advertiserInfo.authorIconGuide)) {
            advertiserInfo.authorIconGuide = "";
        }
        // optBoolean gives false when the key is missing. It also accepts the strings "true" and
        // "false", ignoring case.
        advertiserInfo.followed = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 95));
        // fansCount is an int; a larger JSON number is narrowed by optInt rather than rejected.
        advertiserInfo.fansCount = jSONObject.optInt(Decoder.decode(new byte[]{}, 89));
        advertiserInfo.brief = jSONObject.optString(StringDecoder.decode(new byte[]{}, 248));
        if (JSONObject.NULL.toString().equals(advertiserInfo.brief)) {
            advertiserInfo.brief = "";
        }
    }

    /**
     * Writes into the caller's object or a new one and returns it. Strings are written only when
     * non-null and non-empty, numbers only when nonzero.
     */
    private static JSONObject toAdvertiserJson(AdInfo.AdvertiserInfo advertiserInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (advertiserInfo.userId != 0) {
            JsonUtils.putValue(jSONObject, Decoder.decode(new byte[]{}, 179), advertiserInfo.userId);
        }
        String str = advertiserInfo.userName;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, Decoder.decode(new byte[]{}, 47), advertiserInfo.userName);
        }
        String str2 = advertiserInfo.rawUserName;
        if (!(str2 == null || str2.equals(""))) {
            JsonUtils.putValue(jSONObject, Decoder.decode(new byte[]{}, 187), advertiserInfo.rawUserName);
        }
        String str3 = advertiserInfo.userGender;
        if (!(str3 == null || str3.equals(""))) {
            JsonUtils.putValue(jSONObject, Decoder.decode(new byte[]{}, 248), advertiserInfo.userGender);
        }
        String str4 = advertiserInfo.portraitUrl;
        if (!(str4 == null || str4.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 201), advertiserInfo.portraitUrl);
        }
        String str5 = advertiserInfo.adAuthorText;
        if (!(str5 == null || str5.equals(""))) {
            JsonUtils.putValue(jSONObject, Decoder.decode(new byte[]{}, 55), advertiserInfo.adAuthorText);
        }
        String str6 = advertiserInfo.authorIconGuide;
        if (!(str6 == null || str6.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 64), advertiserInfo.authorIconGuide);
        }
        // followed is written only when true, so a false flag produces no key and parses back as
        // false by default.
        if (advertiserInfo.followed) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 52), advertiserInfo.followed);
        }
        if (advertiserInfo.fansCount != 0) {
            JsonUtils.putValue(jSONObject, Decoder.decode(new byte[]{}, 124), advertiserInfo.fansCount);
        }
        String str7 = advertiserInfo.brief;
        if (!(str7 == null || str7.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 52), advertiserInfo.brief);
        }
        return jSONObject;
    }
}
