/*
 * Reads and writes a matrix template's string id and int render type against a JSON object. The
 * two interface methods cast the model and pass it to private helpers. Reading defaults the fields
 * to "" and 0, and writing skips an empty id and a zero type.
 */
package com.kwad.sdk.core.json.parser;

import decoder.text.runtime.core.impl.Decoder;

public final class MatrixTemplateJsonParser implements com.kwad.sdk.core.JsonConverter {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject json) {
        readFields((com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate) model, json);
    }



    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject json) {
        return writeFields((com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate) model, json);
    }



    private static void readFields(com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate, org.json.JSONObject json) {
        if (json == null) {
            return;
        }

        baseMatrixTemplate.templateId = json.optString(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 57));
        // optString reports a JSON null as the text "null". Resetting it to "" keeps writeFields
        // from emitting that word as an id.
        if (org.json.JSONObject.NULL.toString().equals(baseMatrixTemplate.templateId)) {
            baseMatrixTemplate.templateId = "";
        }
        // An absent or non-numeric key yields 0, which writeFields then treats as unset.
        baseMatrixTemplate.renderType = json.optInt(Decoder.decode(new byte[]{}, 131));
    }

    private static org.json.JSONObject writeFields(com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate, org.json.JSONObject json) {
        if (json == null) {
            // A null target is replaced by a new object, so the return value is never null.
            json = new org.json.JSONObject();
        }

        if (baseMatrixTemplate.templateId != null && !baseMatrixTemplate.templateId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 172), baseMatrixTemplate.templateId);
        }
        if (baseMatrixTemplate.renderType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 170), baseMatrixTemplate.renderType);
        }
        return json;
    }
}
