/*
 * Converts a web card template model to and from a JSONObject. The model holds flags, layout
 * sizes, style data and a nested ExtraInfo2. parseJson and toJson cast the model and call
 * readFields and writeFields. Several reads pass a default built by parsing a decoded string, and
 * several writes are unconditional, so the two directions do not treat every field alike.
 */
package com.kwad.sdk.core.json.parser;

import encoded.strings.runtime.codec.primary.Decoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.core.webview.bridge2.AdTemplateInfo;
import com.kwad.sdk.core.webview.bridge2.ExtraInfo2;
import com.encoded.text.support.StringDecoder;

import org.json.JSONObject;

public final class WebCardInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdTemplateInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdTemplateInfo) jsonModel, jSONObject);
    }

    private static void readFields(AdTemplateInfo adTemplateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optBoolean yields false when the key is absent, and it also accepts the strings "true"
        // or "false" in any case.
        adTemplateInfo.isOfflineMode = jSONObject.optBoolean(Decoder.decrypt(new byte[]{}, 236));
        adTemplateInfo.templateType = jSONObject.optInt(Decoder.decrypt(new byte[]{}, 61));
        adTemplateInfo.pageStyle = jSONObject.optInt(StringDecoder.decrypt(new byte[]{}, 201));
        // The fallback width comes from parsing decoded text with new Integer. That call throws
        // NumberFormatException at read time if the text is not an integer.
        adTemplateInfo.pageWidth = jSONObject.optInt(Decoder.decrypt(new byte[]{}, 1), new Integer(Decoder.decrypt(new byte[]{}, 166)).intValue());
        // The nested model is created and stored before parsing, so extraInfo is non-null after
        // any read of a non-null object.
        ExtraInfo2 extraInfo = new ExtraInfo2();
        adTemplateInfo.extraInfo = extraInfo;
        extraInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decrypt(new byte[]{}, 99)));
        // new Boolean(String) gives true only for the text "true", ignoring case, and false for
        // anything else. This default therefore cannot throw, unlike the Long default on the next
        // line.
        adTemplateInfo.isEnabled = jSONObject.optBoolean(StringDecoder.decrypt(new byte[]{}, 167), new Boolean(Decoder.decrypt(new byte[]{}, 227)).booleanValue());
        adTemplateInfo.creativeId = jSONObject.optLong(Decoder.decrypt(new byte[]{}, 228), new Long(StringDecoder.decrypt(new byte[]{}, 179)).longValue());
        adTemplateInfo.styleName = jSONObject.optString(Decoder.decrypt(new byte[]{}, 114));
        if (JSONObject.NULL.toString().equals(adTemplateInfo.styleName)) {
            adTemplateInfo.styleName = "";
        }
        adTemplateInfo.pageHeight = jSONObject.optInt(Decoder.decrypt(new byte[]{}, 181));
        adTemplateInfo.adStyle = jSONObject.optInt(StringDecoder.decrypt(new byte[]{}, 254), new Integer(Decoder.decrypt(new byte[]{}, 236)).intValue());
        adTemplateInfo.isCardOpen = jSONObject.optBoolean(StringDecoder.decrypt(new byte[]{}, 10));
        adTemplateInfo.isAutoPlay = jSONObject.optBoolean(StringDecoder.decrypt(new byte[]{}, 52));
    }

    private static JSONObject writeFields(AdTemplateInfo adTemplateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // False booleans and zero numbers are skipped below. pageWidth, extraInfo, isEnabled,
        // creativeId and adStyle are passed to JsonUtils on every call, so they are handed over
        // even for a default model.
        if (adTemplateInfo.isOfflineMode) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 19), adTemplateInfo.isOfflineMode);
        }
        if (adTemplateInfo.templateType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 156), adTemplateInfo.templateType);
        }
        if (adTemplateInfo.pageStyle != 0) {
            JsonUtils.putValue(jSONObject, Decoder.decrypt(new byte[]{}, 156), adTemplateInfo.pageStyle);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 86), adTemplateInfo.pageWidth);
        JsonUtils.putModel(jSONObject, Decoder.decrypt(new byte[]{}, 77), adTemplateInfo.extraInfo);
        JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 156), adTemplateInfo.isEnabled);
        JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 28), adTemplateInfo.creativeId);
        String str = adTemplateInfo.styleName;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, Decoder.decrypt(new byte[]{}, 119), adTemplateInfo.styleName);
        }
        if (adTemplateInfo.pageHeight != 0) {
            JsonUtils.putValue(jSONObject, Decoder.decrypt(new byte[]{}, 167), adTemplateInfo.pageHeight);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 96), adTemplateInfo.adStyle);
        if (adTemplateInfo.isCardOpen) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 134), adTemplateInfo.isCardOpen);
        }
        if (adTemplateInfo.isAutoPlay) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 242), adTemplateInfo.isAutoPlay);
        }
        return jSONObject;
    }
}
