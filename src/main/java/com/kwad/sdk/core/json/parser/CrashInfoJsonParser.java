/*
 * Converts a CrashInfo between JSON and its model: three lists of strings (tiny ids, app types,
 * thread ids) and a double rate. parseJson rebuilds each list from a JSON array, and reads the
 * rate with a default taken from a decoded string. toJson writes all four values every time, with
 * no skipping of empty or zero values.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.text.codec.StringDecoder;

import strings.codec.text.decode.cipher.Decoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.crash.CrashInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashInfoJsonParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        CrashInfo crashInfo = (CrashInfo) model;
        if (json == null) {
            return;
        }

        // The list is always replaced by a new empty one before filling, so an absent or non-array
        // key leaves an empty list rather than null or the old contents.
        crashInfo.tinyIdList = new ArrayList<>();
        JSONArray tinyIdListArray = json.optJSONArray(Decoder.decode(new byte[]{}, 139));
        if (tinyIdListArray != null) {
            for (int i = 0; i < tinyIdListArray.length(); i++) {
                // Each element is cast to String, so the array must hold only strings; a number,
                // object or JSON null entry makes the cast throw ClassCastException.
                crashInfo.tinyIdList.add((String) tinyIdListArray.opt(i));
            }
        }

        crashInfo.appTypeList = new ArrayList<>();
        JSONArray appTypeListArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 242));
        if (appTypeListArray != null) {
            for (int i = 0; i < appTypeListArray.length(); i++) {
                crashInfo.appTypeList.add((String) appTypeListArray.opt(i));
            }
        }

        crashInfo.threadIdList = new ArrayList<>();
        JSONArray threadIdListArray = json.optJSONArray(Decoder.decode(new byte[]{}, 46));
        if (threadIdListArray != null) {
            for (int i = 0; i < threadIdListArray.length(); i++) {
                crashInfo.threadIdList.add((String) threadIdListArray.opt(i));
            }
        }
        // The fallback rate comes from parsing a decoded string with new Double, which runs on
        // every call even when the key is present and throws NumberFormatException if that text is
        // not a number.
        crashInfo.rate = json.optDouble(StringDecoder.decode(new byte[]{}, 90), new Double(Decoder.decode(new byte[]{}, 209)).doubleValue());
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        CrashInfo crashInfo = (CrashInfo) model;
        if (object == null) {
            object = new JSONObject();
        }
        // All four values are written without checks, so empty lists and a zero rate still appear
        // in the output.
        JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 15), crashInfo.tinyIdList);
        JsonUtils.putValue(object, Decoder.decode(new byte[]{}, 252), crashInfo.appTypeList);
        JsonUtils.putValue(object, Decoder.decode(new byte[]{}, 160), crashInfo.threadIdList);
        JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 49), crashInfo.rate);
        return object;
    }

}
