/*
 * Moves an AdMatrixInfo.MatrixTemplate between a JSONObject and its template URL, version string,
 * numeric version code and MD5 string. parseJson and toJson cast the model and delegate to private
 * static helpers. The reader overwrites every field, turning missing keys into "" or 0. The writer
 * adds only non-empty strings and a non-zero code to the target, which it creates when null.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.text.codec.impl.OpenOptions;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class MatrixTemplateParser implements JsonConverter {
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException unless the model is a MatrixTemplate.
        parseMatrixTemplate((AdMatrixInfo.MatrixTemplate) model, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeMatrixTemplate((AdMatrixInfo.MatrixTemplate) model, json);
    }

    private static void parseMatrixTemplate(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject json) {
        // A null object leaves the template's fields as they were.
        if (json == null) {
            return;
        }
        matrixTemplate.templateUrl = json.optString(com.stringguard.runtime.codec.StringDecoder.decode(new byte[]{}, 91));
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateUrl)) {
            // A URL read as the text "null", which is what optString gives for a JSON null,
            // becomes an empty string. The version and MD5 reads below do the same.
            matrixTemplate.templateUrl = "";
        }
        // The version is kept as text, apart from the numeric version code read next, so the two
        // can differ without any check here.
        matrixTemplate.templateVersion = json.optString(OpenOptions.decode(new byte[]{}, 235));
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateVersion)) {
            matrixTemplate.templateVersion = "";
        }
        // optLong gives 0 for a missing or non-numeric entry, so an absent code resets the field
        // to 0.
        matrixTemplate.templateVersionCode = json.optLong(com.stringguard.runtime.codec.StringDecoder.decode(new byte[]{}, 27));
        matrixTemplate.templateMd5 = json.optString(OpenOptions.decode(new byte[]{}, 8));
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateMd5)) {
            matrixTemplate.templateMd5 = "";
        }
    }

    private static JSONObject writeMatrixTemplate(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject json) {
        // Without a target object a new one is made; otherwise entries go into the caller's
        // object.
        if (json == null) {
            json = new JSONObject();
        }
        String templateUrl = matrixTemplate.templateUrl;
        // Null and empty strings are both skipped, so a URL parsed from a JSON null is not written
        // back.
        if (templateUrl != null && !templateUrl.equals("")) {
            JsonUtils.putValue(json, com.stringguard.runtime.codec.StringDecoder.decode(new byte[]{}, 14), matrixTemplate.templateUrl);
        }
        String templateVersion = matrixTemplate.templateVersion;
        if (templateVersion != null && !templateVersion.equals("")) {
            JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 149), matrixTemplate.templateVersion);
        }
        long templateVersionCode = matrixTemplate.templateVersionCode;
        // A code of 0 is treated as unset and omitted, e.g. 0 adds nothing and 42 adds an entry.
        if (templateVersionCode != 0) {
            JsonUtils.putValue(json, com.stringguard.runtime.codec.StringDecoder.decode(new byte[]{}, 148), templateVersionCode);
        }
        String templateMd5 = matrixTemplate.templateMd5;
        if (templateMd5 != null && !templateMd5.equals("")) {
            JsonUtils.putValue(json, com.stringguard.runtime.codec.StringDecoder.decode(new byte[]{}, 205), matrixTemplate.templateMd5);
        }
        // Returns whichever object received the entries, the caller's or the new one.
        return json;
    }
}
