/*
 * Converts a VersionChecker.ReflectConfig to and from an org.json object. parseJson fills the
 * config's switch value and five name strings from a JSON object, and toJson writes the
 * non-default ones back out. Both public methods cast the incoming JsonModel and hand off to a
 * private static worker, so passing any other model type throws ClassCastException. Every JSON key
 * is produced at run time by Decoder.decode or StringDecoder.decode rather than written as a
 * literal, and the keys read during parsing come from separate decode calls from those used for
 * writing.
 */
package com.kwad.sdk.core.json.parser;

import encoded.strings.runtime.codec.text.Decoder;

import com.encoded.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.sdkcheck.VersionChecker;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ExtraInfoParser implements JsonConverter {
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jSONObject) {
        // The cast is unchecked, so a mismatched model fails at this line before any field is
        // touched.
        parseExtraInfo((VersionChecker.ReflectConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jSONObject) {
        return toExtraInfoJson((VersionChecker.ReflectConfig) jsonModel, jSONObject);
    }

    private static void parseExtraInfo(final VersionChecker.ReflectConfig reflectConfig,
                                       final JSONObject jSONObject) {
        // A null source leaves every field of the config at whatever value it already held rather
        // than resetting it.
        if (jSONObject == null) {
            return;
        }
        // optInt yields 0 when the key is absent or its value cannot be read as a number, so a
        // missing switch reads as 0.
        reflectConfig.switchValue = jSONObject.optInt(Decoder.decode(new byte[]{},
                1));
        reflectConfig.className = jSONObject.optString(Decoder.decode(new byte[]{},
                165));
        // optString gives "" for a missing key but turns a JSON null into the text "null". This
        // check maps that text back to "", so a field holding null ends up the same as one that is
        // absent. The same pattern repeats for each string below.
        if (JSONObject.NULL.toString().equals(reflectConfig.className)) {
            reflectConfig.className = "";
        }
        reflectConfig.existenceClassName = jSONObject.optString(Decoder.decode(
                new byte[]{},
                83));
        if (JSONObject.NULL.toString().equals(reflectConfig.existenceClassName)) {
            reflectConfig.existenceClassName = "";
        }
        reflectConfig.staticMethodName = jSONObject.optString(Decoder.decode(
                new byte[]{},
                153));
        if (JSONObject.NULL.toString().equals(reflectConfig.staticMethodName)) {
            reflectConfig.staticMethodName = "";
        }
        reflectConfig.sdkVersionMethodName = jSONObject.optString(
                StringDecoder.decode(new byte[]{}, 157));
        if (JSONObject.NULL.toString().equals(reflectConfig.sdkVersionMethodName)) {
            reflectConfig.sdkVersionMethodName = "";
        }
        reflectConfig.appIdMethodName = jSONObject.optString(StringDecoder.decode(new byte[]{},
                149));
        if (JSONObject.NULL.toString().equals(reflectConfig.appIdMethodName)) {
            reflectConfig.appIdMethodName = "";
        }
    }

    private static JSONObject toExtraInfoJson(final VersionChecker.ReflectConfig reflectConfig,
                                              JSONObject jSONObject) {
        // With no target object a fresh one is created. Otherwise entries are added to the
        // caller's object, which is also the one returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is treated as the default and is not written, so a switchValue of 0 leaves no entry
        // in the output.
        if (reflectConfig.switchValue != 0) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecoder.decode(new byte[]{}, 164),
                    reflectConfig.switchValue);
        }
        // Null and empty names are both skipped. The same test guards each string field below, so
        // only non-empty names reach the output.
        if (reflectConfig.className != null && !reflectConfig.className.equals("")) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecoder.decode(new byte[]{}, 32),
                    reflectConfig.className);
        }
        if (reflectConfig.existenceClassName != null && !reflectConfig.existenceClassName.equals(
                "")) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecoder.decode(new byte[]{}, 168),
                    reflectConfig.existenceClassName);
        }
        if (reflectConfig.staticMethodName != null && !reflectConfig.staticMethodName.equals("")) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecoder.decode(new byte[]{}, 40),
                    reflectConfig.staticMethodName);
        }
        if (reflectConfig.sdkVersionMethodName != null && !reflectConfig.sdkVersionMethodName.equals("")) {
            JsonUtils.putValue(
                    jSONObject,
                    Decoder.decode(new byte[]{}, 148),
                    reflectConfig.sdkVersionMethodName);
        }
        if (reflectConfig.appIdMethodName != null && !reflectConfig.appIdMethodName.equals("")) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecoder.decode(new byte[]{}, 143),
                    reflectConfig.appIdMethodName);
        }
        return jSONObject;
    }
}
