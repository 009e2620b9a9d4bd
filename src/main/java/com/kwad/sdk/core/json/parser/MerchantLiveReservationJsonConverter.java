/*
 * Reads and writes the fields of AdMatrixInfo.MerchantLiveReservationInfo: three strings, a count,
 * two flags, a list of URL strings and a nested play-end card. parseJson casts the model and fills
 * it from the given object. toJson casts it, adds its fields to the given object (or to a new one
 * when null is passed) and returns that object. Writing leaves out values equal to their read
 * defaults, so an absent key reads back as an empty string, 0 or false.
 */
package com.kwad.sdk.core.json.parser;

import stringprotect.runtime.codec.decoding.core.StringDecoder;

import com.stringguard.runtime.codec.StringCodec;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MerchantLiveReservationJsonConverter
    implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((AdMatrixInfo.MerchantLiveReservationInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdMatrixInfo.MerchantLiveReservationInfo) jsonModel, jsonObject);
    }

    /**
     * A null source returns at once and leaves every field of the model as it was.
     */
    private static void readFields(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        merchantLiveReservationInfo.title = jsonObject.optString(StringCodec.decode(new byte[]{}, 21));
        // optString turns a JSON null into the text "null", and this check maps that back to an
        // empty string. It also blanks a real string value of "null".
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.title)) {
            merchantLiveReservationInfo.title = "";
        }
        merchantLiveReservationInfo.userHeadUrl = jsonObject.optString(StringCodec.decode(new byte[]{}, 238));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.userHeadUrl)) {
            merchantLiveReservationInfo.userHeadUrl = "";
        }
        merchantLiveReservationInfo.bookUserCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 139));
        merchantLiveReservationInfo.liveStartTime = jsonObject.optString(StringCodec.decode(new byte[]{}, 81));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.liveStartTime)) {
            merchantLiveReservationInfo.liveStartTime = "";
        }
        merchantLiveReservationInfo.displayWeakCard = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 56));
        // The list is always replaced by a new one, so a missing or non-array key leaves it empty
        // rather than null.
        merchantLiveReservationInfo.bookUserUrlList = new ArrayList<>();
        JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 105));
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is cast to String, so a number, object or JSON null element throws
                // ClassCastException. The fields after this loop are then never read.
                merchantLiveReservationInfo.bookUserUrlList.add((String) jsonArray.opt(i));
            }
        }
        merchantLiveReservationInfo.displayBookCount = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 15));
        // The nested card is rebuilt on every read, and when its key is absent its parseJson is
        // handed null.
        AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo liveReservationPlayEndInfo = new AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo();
        merchantLiveReservationInfo.playEndCard = liveReservationPlayEndInfo;
        liveReservationPlayEndInfo.parseJson(jsonObject.optJSONObject(StringCodec.decode(new byte[]{}, 84)));
    }

    private static JSONObject writeFields(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (merchantLiveReservationInfo.title != null && !merchantLiveReservationInfo.title.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 191), merchantLiveReservationInfo.title);
        }
        if (merchantLiveReservationInfo.userHeadUrl != null && !merchantLiveReservationInfo.userHeadUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 202), merchantLiveReservationInfo.userHeadUrl);
        }
        if (merchantLiveReservationInfo.bookUserCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 195), merchantLiveReservationInfo.bookUserCount);
        }
        if (merchantLiveReservationInfo.liveStartTime != null && !merchantLiveReservationInfo.liveStartTime.equals("")) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 215), merchantLiveReservationInfo.liveStartTime);
        }
        if (merchantLiveReservationInfo.displayWeakCard) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 179), merchantLiveReservationInfo.displayWeakCard);
        }
        // Unlike the other fields, the URL list is written without an emptiness check, so an empty
        // list is still passed to putValue.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 5), merchantLiveReservationInfo.bookUserUrlList);
        if (merchantLiveReservationInfo.displayBookCount) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 6), merchantLiveReservationInfo.displayBookCount);
        }
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 45), merchantLiveReservationInfo.playEndCard);
        return jsonObject;
    }
}
