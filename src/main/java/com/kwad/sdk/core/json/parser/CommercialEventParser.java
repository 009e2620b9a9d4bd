/*
 * Copies a commercial status event (status, code, message, detail and request type) between the
 * model and a JSONObject; parseJson and toJson cast the model and call the private static
 * readEvent and writeEvent. Integers read as 0 when absent and are written only when non-zero.
 * Strings read as "" when absent or JSON null and are written only when non-empty.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.codec.internal.impl.StringDecoder;

import com.kwad.sdk.commercial.filter.CommercialEvent;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CommercialEventParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Throws ClassCastException if the model is not a CommercialEvent.
        readEvent((CommercialEvent) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeEvent((CommercialEvent) jsonModel, jSONObject);
    }

    private static void readEvent(CommercialEvent commercialEvent, JSONObject jSONObject) {
        // A null object leaves every field of the event as it was.
        if (jSONObject == null) {
            return;
        }
        // A missing status and an explicit 0 both read as 0, so the writer below cannot tell them
        // apart.
        commercialEvent.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 127));
        commercialEvent.statusCode = jSONObject.optInt(com.textguard.core.codec.StringDecoder.decode(new byte[]{}, 139));
        commercialEvent.statusMessage = jSONObject.optString(com.textguard.core.codec.StringDecoder.decode(new byte[]{}, 214));
        // optString returns the text "null" for a JSON null; it is mapped to "", as is a real
        // "null" string.
        if (JSONObject.NULL.toString().equals(commercialEvent.statusMessage)) {
            commercialEvent.statusMessage = "";
        }
        commercialEvent.statusDetail = jSONObject.optString(com.textguard.core.codec.StringDecoder.decode(new byte[]{}, 210));
        if (JSONObject.NULL.toString().equals(commercialEvent.statusDetail)) {
            commercialEvent.statusDetail = "";
        }
        commercialEvent.requestType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 250));
    }

    private static JSONObject writeEvent(CommercialEvent commercialEvent, JSONObject jSONObject) {
        // Passing null builds a new object; otherwise the keys go into the caller's object, which
        // is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (commercialEvent.status != 0) {
            JsonUtils.putValue(jSONObject, com.textguard.core.codec.StringDecoder.decode(new byte[]{}, 239), commercialEvent.status);
        }
        if (commercialEvent.statusCode != 0) {
            JsonUtils.putValue(jSONObject, com.textguard.core.codec.StringDecoder.decode(new byte[]{}, 153), commercialEvent.statusCode);
        }
        // Messages that are null or empty are dropped, matching how the reader turns absent values
        // into "".
        if (commercialEvent.statusMessage != null && !commercialEvent.statusMessage.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 18), commercialEvent.statusMessage);
        }
        if (commercialEvent.statusDetail != null && !commercialEvent.statusDetail.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 11), commercialEvent.statusDetail);
        }
        // A request type of 0 is treated as unset and is not written.
        if (commercialEvent.requestType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 195), commercialEvent.requestType);
        }
        return jSONObject;
    }
}
