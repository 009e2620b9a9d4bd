/*
 * Turns beans into JSON text and back, handling org.json types itself and passing everything else
 * to the wrapped JsonSerializer. fromJson checks the input shape before parsing. toJson checks the
 * output shape after producing it. Instances are made only through of.
 */
package com.bytedance.sdk.component.bridge;

import strings.encoded.decoding.runtime.core.Decoder;

import com.stringcodec.text.runtime.StringDecoder;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonConverter {
    private JsonSerializer serializer;

    private JsonConverter(JsonSerializer serializer) {
        this.serializer = serializer;
    }

    public static JsonConverter of(JsonSerializer converter) {
        return new JsonConverter(converter);
    }

    /**
     * The text is checked before parsing, and a null json fails inside validateJson with
     * NullPointerException. Target types that are JSONObject or a subclass are parsed with
     * org.json, never with the serializer.
     */
    public <T> T fromJson(String json, Type type) throws JSONException {
        validateJson(json);
        if (type.equals(JSONObject.class) || ((type instanceof Class) && JSONObject.class.isAssignableFrom((Class<?>) type))) {
            return (T) new JSONObject(json);
        }
        return serializer.fromJson(json, type);
    }

    public <T> String toJson(T bean) {
        String json;
        if (bean == null) {
            // A null bean maps to a fixed decoded string and skips validation.
            return StringDecoder.decode(new byte[]{}, 78);
        }
        if ((bean instanceof JSONObject) || (bean instanceof JSONArray)) {
            json = bean.toString();
        } else {
            json = serializer.toJson(bean);
        }
        validateJson(json);
        return json;
    }

    /**
     * Accepts text that starts and ends with two decoded markers. Other text is wrapped in an
     * IllegalArgumentException with the text appended and passed to DebugLog2.throwIfDebug, so
     * this method may still return normally.
     */
    private static void validateJson(String json) {
        if (json.startsWith(StringDecoder.decode(new byte[]{}, 164)) && json.endsWith(Decoder.decode(new byte[]{}, 204))) {
            return;
        }
        DebugLog2.throwIfDebug(new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 26) + json));
    }

}
