/*
 * Maps an AdMatrixInfo.InstalledActivateInfo to and from JSON: a boolean card switch and a long
 * show time. Both converter methods cast the model and delegate, and toJson returns the object it
 * was given, creating one only when passed null.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class InstalledActivateInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((AdMatrixInfo.InstalledActivateInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonFields((AdMatrixInfo.InstalledActivateInfo) jsonModel, json);
    }

    /**
     * On null input the model keeps its current values; otherwise each field is overwritten, with
     * false or 0 when an entry is missing.
     */
    private static void parseFields(AdMatrixInfo.InstalledActivateInfo installedActivateInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        installedActivateInfo.cardSwitch = json.optBoolean(com.strings.runtime.codec.TextDecoder.decode(new byte[]{}, 0));
        installedActivateInfo.showTime = json.optLong(com.strings.runtime.codec.TextDecoder.decode(new byte[]{}, 129));
    }

    private static JSONObject toJsonFields(AdMatrixInfo.InstalledActivateInfo installedActivateInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Fields at their defaults (false, 0) are not written, so an all-default model adds
        // nothing to the object.
        if (installedActivateInfo.cardSwitch) {
            JsonUtils.putValue(json, com.strings.runtime.codec.TextDecoder.decode(new byte[]{}, 144), installedActivateInfo.cardSwitch);
        }
        if (installedActivateInfo.showTime != 0) {
            JsonUtils.putValue(json, com.strings.runtime.codec.TextDecoder.decode(new byte[]{}, 34), installedActivateInfo.showTime);
        }
        return json;
    }
}
