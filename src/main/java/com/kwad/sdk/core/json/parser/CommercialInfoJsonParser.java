/*
 * Converts an error record (three long ids, three strings and seven int codes) between its model
 * fields and a JSON object. parseJson and toJson cast the model and pass it to readFields and
 * writeFields, which share no state. Reading assigns every field and uses 0 or "" when a key is
 * absent, so a parse overwrites earlier values. Writing emits a key only for non-zero numbers and
 * for strings that are neither null nor empty.
 */
package com.kwad.sdk.core.json.parser;

import decoder.text.runtime.core.impl.Decoder;

public final class CommercialInfoJsonParser implements com.kwad.sdk.core.JsonConverter {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject json) {
        // Passing a model that is not an ErrorRecord throws ClassCastException here.
        readFields((com.kwad.sdk.commercial.position.ErrorRecord) model, json);
    }



    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject json) {
        return writeFields((com.kwad.sdk.commercial.position.ErrorRecord) model, json);
    }



    private static void readFields(com.kwad.sdk.commercial.position.ErrorRecord errorRecord, org.json.JSONObject json) {
        // A null object leaves the record exactly as it was, including any values from an earlier
        // parse.
        if (json == null) {
            return;
        }

        // optLong returns 0 when the key is missing or its value cannot be read as a number, while
        // a numeric string such as "42" is converted to 42.
        errorRecord.creativeId = json.optLong(Decoder.decode(new byte[]{}, 1));
        errorRecord.llsid = json.optLong(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 125));
        errorRecord.posId = json.optLong(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 4));
        errorRecord.templateId = json.optString(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 157));
        // optString turns a JSON null into the text "null". This check maps that result, and a
        // literal "null" string, back to "", so null and absent read the same.
        if (org.json.JSONObject.NULL.toString().equals(errorRecord.templateId)) {
            errorRecord.templateId = "";
        }
        errorRecord.templateVersion = json.optString(Decoder.decode(new byte[]{}, 179));
        if (org.json.JSONObject.NULL.toString().equals(errorRecord.templateVersion)) {
            errorRecord.templateVersion = "";
        }
        // optInt truncates fractional numbers, so 2.9 is stored as 2, and an absent key gives 0.
        errorRecord.tkPublishType = json.optInt(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 44));
        errorRecord.errorCode = json.optInt(Decoder.decode(new byte[]{}, 216));
        errorRecord.errorMsg = json.optString(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 134));
        if (org.json.JSONObject.NULL.toString().equals(errorRecord.errorMsg)) {
            errorRecord.errorMsg = "";
        }
        errorRecord.campaignType = json.optInt(Decoder.decode(new byte[]{}, 79));
        errorRecord.ocpcActionType = json.optInt(Decoder.decode(new byte[]{}, 177));
        errorRecord.industryFirstLevelId = json.optInt(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 152));
        errorRecord.adOperationType = json.optInt(Decoder.decode(new byte[]{}, 235));
        errorRecord.webUriSourceType = json.optInt(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 112));
    }

    private static org.json.JSONObject writeFields(com.kwad.sdk.commercial.position.ErrorRecord errorRecord, org.json.JSONObject json) {
        // With no target supplied, a new object is built and returned holding only the set fields.
        if (json == null) {
            json = new org.json.JSONObject();
        }

        // Numeric fields equal to 0 are treated as unset and add no key to the output.
        if (errorRecord.creativeId != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 211), errorRecord.creativeId);
        }
        if (errorRecord.llsid != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 23), errorRecord.llsid);
        }
        if (errorRecord.posId != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 152), errorRecord.posId);
        }
        // Both null and "" count as unset, so a template id that readFields reset from "null" to
        // "" is left out here.
        if (errorRecord.templateId != null && !errorRecord.templateId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 150), errorRecord.templateId);
        }
        if (errorRecord.templateVersion != null && !errorRecord.templateVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 204), errorRecord.templateVersion);
        }
        if (errorRecord.tkPublishType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 126), errorRecord.tkPublishType);
        }
        if (errorRecord.errorCode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 96), errorRecord.errorCode);
        }
        if (errorRecord.errorMsg != null && !errorRecord.errorMsg.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 180), errorRecord.errorMsg);
        }
        if (errorRecord.campaignType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 128), errorRecord.campaignType);
        }
        if (errorRecord.ocpcActionType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 87), errorRecord.ocpcActionType);
        }
        if (errorRecord.industryFirstLevelId != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 217), errorRecord.industryFirstLevelId);
        }
        if (errorRecord.adOperationType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 237), errorRecord.adOperationType);
        }
        if (errorRecord.webUriSourceType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 73), errorRecord.webUriSourceType);
        }
        // When a non-null object was passed in, that same object is returned, so callers can add
        // these keys to an existing JSON object.
        return json;
    }
}
