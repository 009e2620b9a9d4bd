/*
 * Serialises the placement of a web card video, which holds four double ratios and five integer
 * margins, sizes and corner radius. Reading assigns all nine fields from the source object.
 * Writing skips zeros and returns the object it filled, or a new one when null is passed.
 */
package com.kwad.sdk.core.json.parser;

import obfuscation.runtime.strings.codec.impl.StringDecoder;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class VideoPositionJsonParser implements com.kwad.sdk.core.JsonConverter {

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jSONObject) {
        readFields((com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler.VideoPosition) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler.VideoPosition) jsonModel, jSONObject);
    }

    private static void readFields(com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // For a missing or non-numeric key optDouble returns NaN, not 0, so every ratio absent
        // from the source becomes NaN in the model.
        videoPosition.leftMarginRation = jSONObject.optDouble(com.encoded.text.codec.StringDecryptor.decode(new byte[]{}, 45));
        videoPosition.topMarginRation = jSONObject.optDouble(com.encoded.text.codec.StringDecryptor.decode(new byte[]{}, 210));
        videoPosition.widthRation = jSONObject.optDouble(StringDecoder.decode(new byte[]{}, 231));
        videoPosition.heightWidthRation = jSONObject.optDouble(com.encoded.text.codec.StringDecryptor.decode(new byte[]{}, 192));
        // Integer fields use optInt, which defaults to 0 and truncates decimals, e.g. a width of
        // 320.7 becomes 320.
        videoPosition.leftMargin = jSONObject.optInt(com.encoded.text.codec.StringDecryptor.decode(new byte[]{}, 169));
        videoPosition.topMargin = jSONObject.optInt(com.encoded.text.codec.StringDecryptor.decode(new byte[]{}, 53));
        videoPosition.width = jSONObject.optInt(com.encoded.text.codec.StringDecryptor.decode(new byte[]{}, 61));
        videoPosition.height = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 50));
        videoPosition.borderRadius = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 22));
    }

    private static JSONObject writeFields(com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // NaN compares unequal to 0.0, so a ratio read as NaN passes this check and is handed to
        // putValue; only an exact 0.0, or -0.0 since -0.0 == 0.0, is skipped.
        if (videoPosition.leftMarginRation != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 50), videoPosition.leftMarginRation);
        }
        if (videoPosition.topMarginRation != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 217), videoPosition.topMarginRation);
        }
        if (videoPosition.widthRation != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 177), videoPosition.widthRation);
        }
        if (videoPosition.heightWidthRation != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 80), videoPosition.heightWidthRation);
        }
        // A zero integer is omitted and reads back as 0, so integers round-trip; a ratio of 0.0 is
        // omitted too but reads back as NaN.
        if (videoPosition.leftMargin != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 105), videoPosition.leftMargin);
        }
        if (videoPosition.topMargin != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 194), videoPosition.topMargin);
        }
        if (videoPosition.width != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 254), videoPosition.width);
        }
        if (videoPosition.height != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 119), videoPosition.height);
        }
        // Any non-zero value, negative included, is written, e.g. a radius of -4 still appears in
        // the output.
        if (videoPosition.borderRadius != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 15), videoPosition.borderRadius);
        }
        return jSONObject;
    }
}
