/*
 * Converts a JavaBackTraceElement to and from org.json: one declaring-class string and three
 * boolean flags. Reading uses optString and optBoolean, so a missing or unreadable key gives an
 * empty string or false. Writing puts the string in only when it is non-empty and each flag only
 * when it is true.
 */
package com.kwad.sdk.core.json.parser;

import stringcodec.runtime.internal.decoder.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.crash.message.JavaBackTraceElement;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcodec.runtime.bytes.ByteStringDecoder;

import org.json.JSONObject;

public final class JavaBackTraceElementJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseInfo((JavaBackTraceElement)model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildJson((JavaBackTraceElement)model, jSONObject);
    }

    /**
     * Returns at once for a null object, leaving the model as it was.
     */
    private static void parseInfo(JavaBackTraceElement javaBackTraceElement, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        javaBackTraceElement.mDeclaringClass = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 40));
        // A JSON null arrives from optString as the text form of JSONObject.NULL and is turned
        // into an empty string here.
        if (JSONObject.NULL.toString().equals(javaBackTraceElement.mDeclaringClass)) {
            javaBackTraceElement.mDeclaringClass = "";
        }
        // optBoolean also accepts the strings true and false in any case, and gives false for any
        // other value or a missing key.
        javaBackTraceElement.mIsTitle = jSONObject.optBoolean(ByteStringDecoder.decode(new byte[]{}, 98));
        javaBackTraceElement.mIsCausedBy = jSONObject.optBoolean(ByteStringDecoder.decode(new byte[]{}, 163));
        javaBackTraceElement.mIsNative = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 157));
    }

    private static JSONObject buildJson(JavaBackTraceElement javaBackTraceElement, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (javaBackTraceElement.mDeclaringClass != null && !javaBackTraceElement.mDeclaringClass.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 103), javaBackTraceElement.mDeclaringClass);
        }
        // A false flag is never written, so the missing key reads back as false through optBoolean
        // and the round trip keeps the value.
        if (javaBackTraceElement.mIsTitle) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 91), javaBackTraceElement.mIsTitle);
        }
        if (javaBackTraceElement.mIsCausedBy) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 134), javaBackTraceElement.mIsCausedBy);
        }
        if (javaBackTraceElement.mIsNative) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 209), javaBackTraceElement.mIsNative);
        }
        return jSONObject;
    }
}
