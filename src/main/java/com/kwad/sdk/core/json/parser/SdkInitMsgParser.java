/*
 * Converts an SDKInitMsg to and from JSON. The message holds two long timings, an init status, an
 * error reason and five int counters. parseJson fills each field from a decoded key, using a
 * decoded default only for initStatus. toJson writes the fields back, omitting zero numbers and
 * empty strings, except for initStatus, which is always written. The public methods cast the
 * JsonModel to SDKInitMsg and delegate to the private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import encoded.strings.runtime.codec.text.Decoder;

import com.encoded.strings.codec.StringDecoder;
import com.kwad.sdk.commercial.model.SDKInitMsg;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SdkInitMsgParser implements JsonConverter {
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jSONObject) {
        parseSdkInitMsg((SDKInitMsg) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jSONObject) {
        return toSdkInitMsgJson((SDKInitMsg) jsonModel, jSONObject);
    }

    private static void parseSdkInitMsg(SDKInitMsg sDKInitMsg, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optLong returns 0 for a missing or non-numeric value, so both timing fields fall back to
        // 0.
        sDKInitMsg.launchIntervalTime = jSONObject.optLong(StringDecoder.decode(new byte[]{},
                84));
        sDKInitMsg.totalDurationTime = jSONObject.optLong(Decoder.decode(new byte[]{},
                225));
        // The fallback status is itself a decoded string parsed with new Integer(...), which
        // throws NumberFormatException if that string is not a valid integer. This parse runs on
        // every call, even when the key is present.
        sDKInitMsg.initStatus = jSONObject.optInt(Decoder.decode(new byte[]{},
                170),
                new Integer(StringDecoder.decode(new byte[]{},
                        55)).intValue());
        sDKInitMsg.errorReason = jSONObject.optString(Decoder.decode(new byte[]{},
                104));
        if (JSONObject.NULL.toString().equals(sDKInitMsg.errorReason)) {
            sDKInitMsg.errorReason = "";
        }
        // The counters below all default to 0 through optInt when absent or non-numeric.
        sDKInitMsg.initCount = jSONObject.optInt(StringDecoder.decode(new byte[]{},
                53));
        sDKInitMsg.initProcess = jSONObject.optInt(Decoder.decode(new byte[]{},
                37));
        sDKInitMsg.initThread = jSONObject.optInt(StringDecoder.decode(new byte[]{},
                50));
        sDKInitMsg.intDynamicSDK = jSONObject.optInt(StringDecoder.decode(new byte[]{},
                21));
        sDKInitMsg.intBuildNumber = jSONObject.optInt(StringDecoder.decode(new byte[]{},
                206));
    }

    private static JSONObject toSdkInitMsgJson(SDKInitMsg sDKInitMsg, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject;
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        }
        // A zero timing is left out of the output. A non-zero one, negative included, is written.
        if (sDKInitMsg.launchIntervalTime != 0L) {
            JsonUtils.putValue(
                    jSONObject2,
                    Decoder.decode(new byte[]{},
                            95), sDKInitMsg.launchIntervalTime);
        }
        if (sDKInitMsg.totalDurationTime != 0L) {
            JsonUtils.putValue(
                    jSONObject2,
                    Decoder.decode(new byte[]{}, 181),
                    sDKInitMsg.totalDurationTime);
        }
        // Unlike every other field, the status has no zero check, so it appears in the output even
        // when it is 0.
        JsonUtils.putValue(
                jSONObject2,
                Decoder.decode(new byte[]{}, 99),
                sDKInitMsg.initStatus);
        // A null or empty reason is skipped, so a message without error text adds no key for it.
        if (sDKInitMsg.errorReason != null && !sDKInitMsg.errorReason.equals("")) {
            JsonUtils.putValue(
                    jSONObject2,
                    Decoder.decode(new byte[]{}, 165),
                    sDKInitMsg.errorReason);
        }
        // Each counter from here on is written only when non-zero. A value of 0 simply disappears
        // from the JSON, and on the parse side a missing key also yields 0 through optInt.
        if (sDKInitMsg.initCount != 0) {
            JsonUtils.putValue(
                    jSONObject2,
                    Decoder.decode(new byte[]{}, 28),
                    sDKInitMsg.initCount);
        }
        if (sDKInitMsg.initProcess != 0) {
            JsonUtils.putValue(
                    jSONObject2,
                    Decoder.decode(new byte[]{}, 179),
                    sDKInitMsg.initProcess);
        }
        if (sDKInitMsg.initThread != 0) {
            JsonUtils.putValue(
                    jSONObject2,
                    StringDecoder.decode(new byte[]{}, 51),
                    sDKInitMsg.initThread);
        }
        if (sDKInitMsg.intDynamicSDK != 0) {
            JsonUtils.putValue(
                    jSONObject2,
                    StringDecoder.decode(new byte[]{}, 243),
                    sDKInitMsg.intDynamicSDK);
        }
        if (sDKInitMsg.intBuildNumber != 0) {
            JsonUtils.putValue(
                    jSONObject2,
                    StringDecoder.decode(new byte[]{}, 62),
                    sDKInitMsg.intBuildNumber);
        }
        return jSONObject2;
    }
}
