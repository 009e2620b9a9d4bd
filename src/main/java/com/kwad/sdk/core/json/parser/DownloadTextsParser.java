/*
 * Reads and writes the three label strings of an AdMatrixInfo.DownloadTexts model against a
 * JSONObject. parseJson and toJson cast the generic model and delegate to parseFields and
 * buildJson. Reading maps JSON null strings to empty strings, and writing skips null or empty
 * strings, so a blanked label is left out of the output.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.text.codec.decoder.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DownloadTextsParser implements JsonConverter {
    /**
     * Does nothing for a null object. A missing key sets the field to optString's empty string,
     * overwriting any earlier value.
     */
    private static void parseFields(AdMatrixInfo.DownloadTexts downloadTexts, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString returns "null" for JSON null values; those are stored as empty strings
        downloadTexts.adActionDescription = jsonObject.optString(com.textguard.codec.runtime.TextDecoder.decode(new byte[]{}, 234));
        if (JSONObject.NULL.toString().equals(downloadTexts.adActionDescription)) {
            downloadTexts.adActionDescription = "";
        }
        downloadTexts.installAppLabel = jsonObject.optString(StringDecoder.decode(new byte[]{}, 121));
        if (JSONObject.NULL.toString().equals(downloadTexts.installAppLabel)) {
            downloadTexts.installAppLabel = "";
        }
        downloadTexts.openAppLabel = jsonObject.optString(StringDecoder.decode(new byte[]{}, 144));
        if (JSONObject.NULL.toString().equals(downloadTexts.openAppLabel)) {
            downloadTexts.openAppLabel = "";
        }
    }

    /**
     * Uses the given object, or a new one when null, and adds only labels with text before
     * returning the object written to. With all three labels empty, no key from this model is
     * added.
     */
    private static JSONObject buildJson(AdMatrixInfo.DownloadTexts downloadTexts, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (downloadTexts.adActionDescription != null && !downloadTexts.adActionDescription.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 46), downloadTexts.adActionDescription);
        }
        if (downloadTexts.installAppLabel != null && !downloadTexts.installAppLabel.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 59), downloadTexts.installAppLabel);
        }
        if (downloadTexts.openAppLabel != null && !downloadTexts.openAppLabel.equals("")) {
            JsonUtils.putValue(jsonObject, com.textguard.codec.runtime.TextDecoder.decode(new byte[]{}, 164), downloadTexts.openAppLabel);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException for any model that is not a DownloadTexts.
        parseFields((AdMatrixInfo.DownloadTexts) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((AdMatrixInfo.DownloadTexts) jsonModel, jsonObject);
    }
}
