/*
 * Converts between an AnrReason model and a JSONObject through the JsonConverter interface,
 * copying three string fields in each direction. parseJson and toJson cast the model and delegate
 * to a private static helper. Reading overwrites the fields on the given model, while writing adds
 * only non-empty fields to the given object or to a new one.
 */
package com.kwad.sdk.core.json.parser;

import O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.model.message.AnrReason;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AnrReasonConverter implements JsonConverter {

    /**
     * Does nothing when the object is null, so earlier field values stay in place; a missing key
     * yields an empty string from optString.
     */
    private static void parseAnrReason(AnrReason anrReason, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString returns the text "null" for JSON null values; store an empty string instead
        anrReason.mTag = jsonObject.optString(com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 99));
        if (JSONObject.NULL.toString().equals(anrReason.mTag)) {
            anrReason.mTag = "";
        }
        anrReason.mShortMsg = jsonObject.optString(com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 41));
        if (JSONObject.NULL.toString().equals(anrReason.mShortMsg)) {
            anrReason.mShortMsg = "";
        }
        anrReason.mLongMsg = jsonObject.optString(com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 52));
        if (JSONObject.NULL.toString().equals(anrReason.mLongMsg)) {
            anrReason.mLongMsg = "";
        }
    }

    /**
     * Fills the caller's object in place when one is passed, otherwise a new one, and returns it.
     * Null or empty fields get no key, so an AnrReason with only mTag set produces a single-entry
     * object.
     */
    private static JSONObject buildAnrReasonJson(AnrReason anrReason, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (anrReason.mTag != null && !anrReason.mTag.equals("")) {
            JsonUtils.putValue(jsonObject, com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 238), anrReason.mTag);
        }
        if (anrReason.mShortMsg != null && !anrReason.mShortMsg.equals("")) {
            JsonUtils.putValue(jsonObject, oooOOOo0.oooOOOo0(new byte[]{}, 86), anrReason.mShortMsg);
        }
        if (anrReason.mLongMsg != null && !anrReason.mLongMsg.equals("")) {
            JsonUtils.putValue(jsonObject, oooOOOo0.oooOOOo0(new byte[]{}, 166), anrReason.mLongMsg);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // A model of any other type throws ClassCastException here, before any field is touched.
        AnrReason anrReason = (AnrReason) jsonModel;
        parseAnrReason(anrReason, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        AnrReason anrReason = (AnrReason) jsonModel;
        return buildAnrReasonJson(anrReason, jsonObject);
    }
}
