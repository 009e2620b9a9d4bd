/*
 * Converts the two string fields of a NativeBackTraceElement, mBuildId and mPc, to and from JSON.
 * parseJson casts the model and reads both strings, turning a JSON null into an empty string.
 * toJson writes each string only when it is non-null and non-empty, into the given object or a new
 * one, and returns that object.
 */
package com.kwad.sdk.core.json.parser;

import com.stringguard.runtime.codec.StringCodec;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.crash.message.NativeBackTraceElement;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeBackTraceElementJsonConverter
    implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((NativeBackTraceElement) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((NativeBackTraceElement) jsonModel, jsonObject);
    }

    private static void readFields(NativeBackTraceElement nativeBackTraceElement, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString returns an empty string for a missing key, and the text form of any non-string
        // value such as a number.
        nativeBackTraceElement.mBuildId = jsonObject.optString(StringCodec.decode(new byte[]{}, 138));
        if (JSONObject.NULL.toString().equals(nativeBackTraceElement.mBuildId)) {
            nativeBackTraceElement.mBuildId = "";
        }
        nativeBackTraceElement.mPc = jsonObject.optString(StringCodec.decode(new byte[]{}, 255));
        if (JSONObject.NULL.toString().equals(nativeBackTraceElement.mPc)) {
            nativeBackTraceElement.mPc = "";
        }
    }

    private static JSONObject writeFields(NativeBackTraceElement nativeBackTraceElement, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null and empty are both skipped, so a field that was null before writing reads back as
        // an empty string rather than null.
        if (nativeBackTraceElement.mBuildId != null && !nativeBackTraceElement.mBuildId.equals("")) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 57), nativeBackTraceElement.mBuildId);
        }
        if (nativeBackTraceElement.mPc != null && !nativeBackTraceElement.mPc.equals("")) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 8), nativeBackTraceElement.mPc);
        }
        return jsonObject;
    }
}
