/*
 * Maps a CouponInfo to and from a flat JSONObject made only of text fields: names, title, value,
 * base, type, action words, discount and a fetch start and end time. parseJson fills each field
 * with optString and turns the text "null" into "". toJson writes back only the fields that are
 * neither null nor empty. No field is converted to a number or date.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.text.codec.StringDecoder;

import strings.codec.text.decode.cipher.Decoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CouponInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // A non-CouponInfo model fails this cast with ClassCastException; a null json then returns
        // and leaves every field unchanged.
        CouponInfo couponInfo = (CouponInfo) model;
        if (json == null) {
            return;
        }

        // optString yields "" for an absent key, so after parsing each field is non-null.
        couponInfo.displayName = json.optString(StringDecoder.decode(new byte[]{}, 35));
        // JSON null or the literal text "null" both end as "", for example {"displayName": null}
        // gives displayName "". The same rule is repeated for every field below.
        if (JSONObject.NULL.toString().equals(couponInfo.displayName)) {
            couponInfo.displayName = "";
        }
        couponInfo.displayTitle = json.optString(StringDecoder.decode(new byte[]{}, 49));
        if (JSONObject.NULL.toString().equals(couponInfo.displayTitle)) {
            couponInfo.displayTitle = "";
        }
        couponInfo.displayValue = json.optString(
                StringDecoder.decode(new byte[]{},
                        112));
        if (JSONObject.NULL.toString().equals(couponInfo.displayValue)) {
            couponInfo.displayValue = "";
        }
        couponInfo.displayBase = json.optString(StringDecoder.decode(new byte[]{}, 145));
        if (JSONObject.NULL.toString().equals(couponInfo.displayBase)) {
            couponInfo.displayBase = "";
        }
        couponInfo.displayType = json.optString(Decoder.decode(new byte[]{}, 144));
        if (JSONObject.NULL.toString().equals(couponInfo.displayType)) {
            couponInfo.displayType = "";
        }
        couponInfo.displayActionWords = json.optString(StringDecoder.decode(new byte[]{}, 216));
        if (JSONObject.NULL.toString().equals(couponInfo.displayActionWords)) {
            couponInfo.displayActionWords = "";
        }
        couponInfo.displayDiscount = json.optString(StringDecoder.decode(new byte[]{}, 81));
        if (JSONObject.NULL.toString().equals(couponInfo.displayDiscount)) {
            couponInfo.displayDiscount = "";
        }
        // The fetch times are kept as raw text exactly as received; no format is checked or parsed
        // here.
        couponInfo.startFetchTime = json.optString(StringDecoder.decode(new byte[]{}, 155));
        if (JSONObject.NULL.toString().equals(couponInfo.startFetchTime)) {
            couponInfo.startFetchTime = "";
        }
        couponInfo.endFetchTime = json.optString(StringDecoder.decode(new byte[]{}, 183));
        if (JSONObject.NULL.toString().equals(couponInfo.endFetchTime)) {
            couponInfo.endFetchTime = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        CouponInfo couponInfo = (CouponInfo) model;
        // The caller's object is filled in place when given; otherwise a new one is made and
        // returned.
        if (object == null) {
            object = new JSONObject();
        }
        String displayName = couponInfo.displayName;
        // Each field is written only when it has text, so a field parsed from a missing or "null"
        // value is omitted again on output.
        if (displayName != null && !displayName.equals("")) {
            JsonUtils.putValue(object, Decoder.decode(new byte[]{}, 83), couponInfo.displayName);
        }
        String displayTitle = couponInfo.displayTitle;
        if (displayTitle != null && !displayTitle.equals("")) {
            JsonUtils.putValue(object, Decoder.decode(new byte[]{}, 63), couponInfo.displayTitle);
        }
        String displayValue = couponInfo.displayValue;
        if (displayValue != null && !displayValue.equals("")) {
            JsonUtils.putValue(object, Decoder.decode(new byte[]{}, 158), couponInfo.displayValue);
        }
        String displayBase = couponInfo.displayBase;
        if (displayBase != null && !displayBase.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 133), couponInfo.displayBase);
        }
        String displayType = couponInfo.displayType;
        if (displayType != null && !displayType.equals("")) {
            JsonUtils.putValue(object, Decoder.decode(new byte[]{}, 219), couponInfo.displayType);
        }
        String displayActionWords = couponInfo.displayActionWords;
        if (displayActionWords != null && !displayActionWords.equals("")) {
            JsonUtils.putValue(object, Decoder.decode(new byte[]{}, 137), couponInfo.displayActionWords);
        }
        String displayDiscount = couponInfo.displayDiscount;
        if (displayDiscount != null && !displayDiscount.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 80), couponInfo.displayDiscount);
        }
        String startFetchTime = couponInfo.startFetchTime;
        if (startFetchTime != null && !startFetchTime.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 224), couponInfo.startFetchTime);
        }
        String endFetchTime = couponInfo.endFetchTime;
        if (endFetchTime != null && !endFetchTime.equals("")) {
            JsonUtils.putValue(object, Decoder.decode(new byte[]{}, 150), couponInfo.endFetchTime);
        }
        // The returned object is the same one that was passed in, or the new one made above.
        return object;
    }

}
