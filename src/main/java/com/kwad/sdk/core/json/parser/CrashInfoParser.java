/*
 * Maps a CrashInfo to and from a JSONObject: two int fields (error code and SDK type) and seven
 * strings covering the message, stack trace, process and thread names, version, device model and
 * OS version. Both interface methods cast the model and delegate to stateless static helpers.
 * Reading fills every field with org.json defaults for absent keys, and writing emits only values
 * that are set, so a read followed by a write drops absent keys instead of writing zero or empty
 * defaults.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.decoder.primary.impl.StringDecoder;

import com.stringguard.decoder.secondary.StringDecoderHolder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.model.CrashInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CrashInfoParser
        implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((CrashInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((CrashInfo) model, json);
    }

    /**
     * A null json leaves the model untouched; otherwise every field is overwritten, and missing
     * keys give 0 or empty strings.
     */
    private static void parseFields(CrashInfo model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.errorCode = json.optInt(StringDecoder.decode(new byte[]{}, 64));
        model.errorMessage = json.optString(StringDecoder.decode(new byte[]{}, 65));
        // optString renders a JSON null as "null"; this check and each like it below turn that
        // text, and any literal "null", into an empty string.
        if (JSONObject.NULL.toString().equals(model.errorMessage)) {
            model.errorMessage = "";
        }
        model.stackTrace = json.optString(StringDecoder.decode(new byte[]{}, 139));
        if (JSONObject.NULL.toString().equals(model.stackTrace)) {
            model.stackTrace = "";
        }
        model.sdkType = json.optInt(StringDecoder.decode(new byte[]{}, 76));
        model.processName = json.optString(StringDecoder.decode(new byte[]{}, 15));
        if (JSONObject.NULL.toString().equals(model.processName)) {
            model.processName = "";
        }
        model.threadName = json.optString(StringDecoderHolder.decode(new byte[]{}, 76));
        if (JSONObject.NULL.toString().equals(model.threadName)) {
            model.threadName = "";
        }
        model.version = json.optString(StringDecoder.decode(new byte[]{}, 187));
        if (JSONObject.NULL.toString().equals(model.version)) {
            model.version = "";
        }
        model.deviceModel = json.optString(StringDecoder.decode(new byte[]{}, 134));
        if (JSONObject.NULL.toString().equals(model.deviceModel)) {
            model.deviceModel = "";
        }
        model.osVersion = json.optString(StringDecoderHolder.decode(new byte[]{}, 203));
        if (JSONObject.NULL.toString().equals(model.osVersion)) {
            model.osVersion = "";
        }
    }

    /**
     * Writes into the caller's object and returns it when one is given; a null argument gets a
     * fresh object.
     */
    private static JSONObject writeFields(CrashInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // An errorCode or sdkType of 0 counts as unset and is skipped, so a crash with code 0
        // cannot be told apart from one with no code.
        if (model.errorCode != 0) {
            JsonUtils.putValue(json, StringDecoderHolder.decode(new byte[]{}, 26), model.errorCode);
        }
        // Null and empty strings are skipped; for example a crash with only errorCode 5 and a
        // stack trace yields just two keys.
        if (model.errorMessage != null && !model.errorMessage.equals("")) {
            JsonUtils.putValue(json, StringDecoderHolder.decode(new byte[]{}, 28), model.errorMessage);
        }
        if (model.stackTrace != null && !model.stackTrace.equals("")) {
            JsonUtils.putValue(json, StringDecoderHolder.decode(new byte[]{}, 79), model.stackTrace);
        }
        if (model.sdkType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 154), model.sdkType);
        }
        if (model.processName != null && !model.processName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 142), model.processName);
        }
        if (model.threadName != null && !model.threadName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 17), model.threadName);
        }
        if (model.version != null && !model.version.equals("")) {
            JsonUtils.putValue(json, StringDecoderHolder.decode(new byte[]{}, 80), model.version);
        }
        if (model.deviceModel != null && !model.deviceModel.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 253), model.deviceModel);
        }
        if (model.osVersion != null && !model.osVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 119), model.osVersion);
        }
        return json;
    }
}
