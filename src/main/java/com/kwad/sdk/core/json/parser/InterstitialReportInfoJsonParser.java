/*
 * Maps an InterstitialReportInfo to and from an org.json object, one field at a time. parseInfo
 * fills every field from its key with optInt, optLong, optDouble or optString, so an absent key
 * leaves the type's default rather than the model's earlier value. buildJson writes a field only
 * when it is non-zero or, for strings, non-null and non-empty, into the caller's object or a new
 * one. Keys come from decoder calls at run time, and reading and writing each make their own call
 * per field.
 */
package com.kwad.sdk.core.json.parser;

import stringcodec.runtime.internal.decoder.core.StringDecoder;

import com.kwad.components.ad.interstitial.report.InterstitialReportInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcodec.runtime.bytes.ByteStringDecoder;

import org.json.JSONObject;

public final class InterstitialReportInfoJsonParser implements JsonConverter {
    /**
     * Casts the model before delegating, so any JsonModel that is not an InterstitialReportInfo
     * fails with ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseInfo((InterstitialReportInfo)model, jSONObject);
    }

    /**
     * Returns the object that was filled in, which is the argument itself when it is non-null.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildJson((InterstitialReportInfo)model, jSONObject);
    }

    /**
     * A null object returns early and leaves every field of the model untouched; otherwise every
     * field is overwritten, even when its key is missing.
     */
    private static void parseInfo(InterstitialReportInfo interstitialReportInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt and optLong give 0 for a missing key or a value that cannot be read as a number,
        // and they convert numeric strings, so the int fields and the long counters and durations
        // below all fall back to 0.
        interstitialReportInfo.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 130));
        interstitialReportInfo.type = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 74));
        interstitialReportInfo.loadDataTime = jSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 113));
        interstitialReportInfo.renderDuration = jSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 230));
        interstitialReportInfo.renderType = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 38));
        interstitialReportInfo.expectedRenderType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 223));
        interstitialReportInfo.materialType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 202));
        interstitialReportInfo.downloadDuration = jSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 254));
        interstitialReportInfo.downloadType = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 136));
        interstitialReportInfo.downloadSize = jSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 46));
        interstitialReportInfo.creativeId = jSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 226));
        // Both string fields follow one pattern: for a JSON null, optString returns the text of
        // JSONObject.NULL, which the next check replaces with an empty string, so callers see the
        // same value for absent and null.
        interstitialReportInfo.videoUrl = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 254));
        if (JSONObject.NULL.toString().equals(interstitialReportInfo.videoUrl)) {
            interstitialReportInfo.videoUrl = "";
        }
        interstitialReportInfo.videoDuration = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 164));
        interstitialReportInfo.playStartedDuration = jSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 120));
        interstitialReportInfo.abParams = jSONObject.optString(StringDecoder.decode(new byte[]{}, 160));
        if (JSONObject.NULL.toString().equals(interstitialReportInfo.abParams)) {
            interstitialReportInfo.abParams = "";
        }
        interstitialReportInfo.actionType = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 97));
        interstitialReportInfo.callbackType = jSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 80));
        interstitialReportInfo.clickSceneType = jSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 82));
        interstitialReportInfo.itemClickType = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 93));
        // optDouble returns NaN, not 0, when the key is missing or its value is not numeric, so
        // visiblePercent behaves differently from the other numeric fields on empty input.
        interstitialReportInfo.visiblePercent = jSONObject.optDouble(StringDecoder.decode(new byte[]{}, 96));
    }

    /**
     * Fields are added to the given object, and that same object is returned; a null argument gets
     * a new object instead.
     */
    private static JSONObject buildJson(InterstitialReportInfo interstitialReportInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each field is written only when it differs from its default; for example, a status of 0
        // writes no key, and parseInfo reads that absence back as 0 through optInt.
        if (interstitialReportInfo.status != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 80), interstitialReportInfo.status);
        }
        if (interstitialReportInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 29), interstitialReportInfo.type);
        }
        if (interstitialReportInfo.loadDataTime != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 44), interstitialReportInfo.loadDataTime);
        }
        if (interstitialReportInfo.renderDuration != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 32), interstitialReportInfo.renderDuration);
        }
        if (interstitialReportInfo.renderType != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 200), interstitialReportInfo.renderType);
        }
        if (interstitialReportInfo.expectedRenderType != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 74), interstitialReportInfo.expectedRenderType);
        }
        if (interstitialReportInfo.materialType != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 125), interstitialReportInfo.materialType);
        }
        if (interstitialReportInfo.downloadDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 217), interstitialReportInfo.downloadDuration);
        }
        if (interstitialReportInfo.downloadType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 45), interstitialReportInfo.downloadType);
        }
        if (interstitialReportInfo.downloadSize != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 98), interstitialReportInfo.downloadSize);
        }
        if (interstitialReportInfo.creativeId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 44), interstitialReportInfo.creativeId);
        }
        // Null is tested first so that equals is never called on a null reference; an empty string
        // is skipped because it is the value parseInfo stores for absent or null input.
        if (interstitialReportInfo.videoUrl != null && !interstitialReportInfo.videoUrl.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 120), interstitialReportInfo.videoUrl);
        }
        if (interstitialReportInfo.videoDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 61), interstitialReportInfo.videoDuration);
        }
        if (interstitialReportInfo.playStartedDuration != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 179), interstitialReportInfo.playStartedDuration);
        }
        if (interstitialReportInfo.abParams != null && !interstitialReportInfo.abParams.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 207), interstitialReportInfo.abParams);
        }
        if (interstitialReportInfo.actionType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 37), interstitialReportInfo.actionType);
        }
        if (interstitialReportInfo.callbackType != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 141), interstitialReportInfo.callbackType);
        }
        if (interstitialReportInfo.clickSceneType != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 99), interstitialReportInfo.clickSceneType);
        }
        if (interstitialReportInfo.itemClickType != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 209), interstitialReportInfo.itemClickType);
        }
        // The comparison is exact, so only a value of exactly 0.0 is left out; any other double,
        // however small, is written.
        if (interstitialReportInfo.visiblePercent != 0.0d) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 237), interstitialReportInfo.visiblePercent);
        }
        return jSONObject;
    }
}
