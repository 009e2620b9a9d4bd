/*
 * Converts an ad interaction model to and from a JSON object, with parseJson and toJson casting
 * the model and handing it to two private helpers. Reading fills the scalar fields through opt
 * lookups, then builds a fresh instance of each nested info object and lets it read its own
 * sub-object. Writing covers the same fields into a given or new object, leaving out scalars equal
 * to the zero or false that reading already falls back to.
 */
package com.kwad.sdk.core.json.parser;

import textguard.runtime.strings.codec.core.Decoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.textguard.strings.codec.alt.StringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes {@link AdMatrixInfo.AdInteractionInfo} fields from and to JSON.
 */
public final class AdInteractionInfoJsonParser implements JsonConverter {
    /**
     * A null object leaves the model untouched. Otherwise every listed field is overwritten, with
     * absent keys giving 0, false or the parsed fallback.
     */
    private static void parseFields(AdMatrixInfo.AdInteractionInfo adInteractionInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adInteractionInfo.interactiveStyle = json.optInt(StringDecoder.decode(new byte[]{}, 64));
        // The fallback is decoded text turned into a number by new Integer before optInt runs, so
        // non-numeric text throws NumberFormatException even when the key is present.
        adInteractionInfo.interactivityDefaultStyle = json.optInt(StringDecoder.decode(new byte[]{}, 31), new Integer(Decoder.decode(new byte[]{}, 82)).intValue());
        adInteractionInfo.isMediaDisable = json.optBoolean(Decoder.decode(new byte[]{}, 112));
        adInteractionInfo.switchDefaultTime = json.optLong(Decoder.decode(new byte[]{}, 65), new Long(StringDecoder.decode(new byte[]{}, 143)).longValue());
        // New nested instances are made on every parse, so nothing from an earlier parse survives.
        // optJSONObject hands each one null when its key is missing or is not an object.
        adInteractionInfo.shakeInfo = new AdMatrixInfo.ShakeInfo();
        adInteractionInfo.shakeInfo.parseJson(json.optJSONObject(Decoder.decode(new byte[]{}, 196)));
        adInteractionInfo.rotateInfo = new AdMatrixInfo.RotateInfo();
        adInteractionInfo.rotateInfo.parseJson(json.optJSONObject(Decoder.decode(new byte[]{}, 104)));
        adInteractionInfo.slideInfo = new AdMatrixInfo.SplashSlideInfo();
        adInteractionInfo.slideInfo.parseJson(json.optJSONObject(Decoder.decode(new byte[]{}, 141)));
        adInteractionInfo.splashActionBarInfo = new AdMatrixInfo.SplashActionBarInfo();
        adInteractionInfo.splashActionBarInfo.parseJson(json.optJSONObject(Decoder.decode(new byte[]{}, 179)));
        adInteractionInfo.tkDefaultTimeout = json.optLong(Decoder.decode(new byte[]{}, 243), new Long(Decoder.decode(new byte[]{}, 56)).longValue());
    }

    /**
     * Fills the caller's object, or a new one when it is null, and returns it so the result can be
     * used or added to further.
     */
    private static JSONObject buildJson(AdMatrixInfo.AdInteractionInfo adInteractionInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero or false is skipped because optInt and optBoolean read a missing key back as that
        // same value. The fields with parsed fallbacks are always written, since an omitted 0
        // would come back as the fallback.
        if (adInteractionInfo.interactiveStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 78), adInteractionInfo.interactiveStyle);
        }
        JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 43), adInteractionInfo.interactivityDefaultStyle);
        if (adInteractionInfo.isMediaDisable) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 30), adInteractionInfo.isMediaDisable);
        }
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 187), adInteractionInfo.switchDefaultTime);
        JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 172), adInteractionInfo.shakeInfo);
        JsonUtils.putJsonModel(json, Decoder.decode(new byte[]{}, 16), adInteractionInfo.rotateInfo);
        JsonUtils.putJsonModel(json, Decoder.decode(new byte[]{}, 117), adInteractionInfo.slideInfo);
        JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 203), adInteractionInfo.splashActionBarInfo);
        JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 60), adInteractionInfo.tkDefaultTimeout);
        return json;
    }

    /**
     * The cast throws ClassCastException unless the model is an AdMatrixInfo.AdInteractionInfo.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((AdMatrixInfo.AdInteractionInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((AdMatrixInfo.AdInteractionInfo) jsonModel, json);
    }
}
