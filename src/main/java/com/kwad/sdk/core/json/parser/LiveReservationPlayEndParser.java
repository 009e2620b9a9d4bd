/*
 * Converts the two button titles of a live-reservation play-end model to and from JSON strings.
 * The casting interface methods delegate to static helpers. Reading supplies a decoded default
 * text for each title, and writing puts both titles without checking them, unlike the
 * zero-skipping numeric parsers here.
 */
package com.kwad.sdk.core.json.parser;

import guard.runtime.text.codec.options.OpenOptions;

import com.guard.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class LiveReservationPlayEndParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        fromJson((AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return toJson((AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo) model, object);
    }

    private static void fromJson(AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo liveReservationPlayEndInfo, JSONObject json) {
        if (json != null) {
            // optString uses its second argument when the key is absent, so a missing title takes
            // that default instead of an empty string.
            liveReservationPlayEndInfo.detailBtnTitle = json.optString(StringDecoder.decode(new byte[]{}, 201), new String(OpenOptions.decode(new byte[]{}, 228)));
            liveReservationPlayEndInfo.reservationBtnTitle = json.optString(OpenOptions.decode(new byte[]{}, 164), new String(OpenOptions.decode(new byte[]{}, 31)));
        }
    }

    private static JSONObject toJson(AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo liveReservationPlayEndInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Nothing checks for null or empty here; whatever putValue does with a null title decides
        // the output.
        JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 100), liveReservationPlayEndInfo.detailBtnTitle);
        JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 246), liveReservationPlayEndInfo.reservationBtnTitle);
        return json;
    }
}
