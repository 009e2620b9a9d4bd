/*
 * Converts an ImpInfo request record to and from a JSONObject: scene, position, size, bid-floor
 * and rate numbers, several free-text fields, and a nested URLPackage. The JsonConverter methods
 * cast the model and forward to private static overloads. parseJson sets every field, using 0 or
 * an empty string when a key is missing, and replaces urlPackage with a new instance. toJson
 * writes only non-zero numbers and non-empty strings, but hands urlPackage to
 * JsonUtils.putJsonModel without any check.
 */
package com.kwad.sdk.core.json.parser;

import strings.guard.runtime.codec.decode.StringDecoder;

import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.protect.codec.StringCipher;

import org.json.JSONObject;

public final class ImpInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((ImpInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((ImpInfo) model, json);
    }

    private static void parseJson(ImpInfo impInfo, JSONObject json) {
        // With a null object nothing is touched, so urlPackage and all other fields keep their
        // earlier values.
        if (json == null) {
            return;
        }
        // Scene ids, posId and cpmBidFloor are read as long; optLong gives 0 for a missing or
        // non-numeric key.
        impInfo.pageScene = json.optLong(StringCipher.decode(new byte[]{}, 192));
        impInfo.subPageScene = json.optLong(StringCipher.decode(new byte[]{}, 156));
        impInfo.sdkExtraData = json.optString(StringCipher.decode(new byte[]{}, 43));
        // Each optString is followed by this check so a JSON null is stored as an empty string,
        // the same result a missing key gives.
        if (JSONObject.NULL.toString().equals(impInfo.sdkExtraData)) {
            impInfo.sdkExtraData = "";
        }
        impInfo.posId = json.optLong(StringDecoder.decode(new byte[]{}, 68));
        impInfo.entryScene = json.optLong(StringDecoder.decode(new byte[]{}, 211));
        // Count, action, size and style fields are ints; a value like 720.5 truncates to 720.
        impInfo.adNum = json.optInt(StringCipher.decode(new byte[]{}, 116));
        impInfo.action = json.optInt(StringCipher.decode(new byte[]{}, 10));
        impInfo.width = json.optInt(StringCipher.decode(new byte[]{}, 244));
        impInfo.height = json.optInt(StringCipher.decode(new byte[]{}, 254));
        impInfo.cpmBidFloor = json.optLong(StringDecoder.decode(new byte[]{}, 131));
        impInfo.adStyle = json.optInt(StringCipher.decode(new byte[]{}, 8));
        // The new URLPackage is set on the model before it parses, so urlPackage is non-null after
        // this method even when the nested object is absent.
        URLPackage urlPackage = new URLPackage();
        impInfo.urlPackage = urlPackage;
        // optJSONObject returns null when the key is missing or holds something other than an
        // object, and that null is passed straight to URLPackage.parseJson.
        urlPackage.parseJson(json.optJSONObject(StringCipher.decode(new byte[]{}, 38)));
        impInfo.promoteId = json.optString(StringDecoder.decode(new byte[]{}, 238));
        if (JSONObject.NULL.toString().equals(impInfo.promoteId)) {
            impInfo.promoteId = "";
        }
        impInfo.comment = json.optString(StringDecoder.decode(new byte[]{}, 151));
        if (JSONObject.NULL.toString().equals(impInfo.comment)) {
            impInfo.comment = "";
        }
        impInfo.backUrl = json.optString(StringCipher.decode(new byte[]{}, 130));
        if (JSONObject.NULL.toString().equals(impInfo.backUrl)) {
            impInfo.backUrl = "";
        }
        // Both commission rates are read as long, so whole-number values past the int range are
        // kept.
        impInfo.userCommRateBuying = json.optLong(StringDecoder.decode(new byte[]{}, 164));
        impInfo.userCommRateSharing = json.optLong(StringCipher.decode(new byte[]{}, 90));
        impInfo.screenOrientation = json.optInt(StringDecoder.decode(new byte[]{}, 31));
        impInfo.extraData = json.optString(StringCipher.decode(new byte[]{}, 233));
        if (JSONObject.NULL.toString().equals(impInfo.extraData)) {
            impInfo.extraData = "";
        }
    }

    private static JSONObject toJson(ImpInfo impInfo, JSONObject json) {
        // A null target gets a fresh object; a given one is filled in place and returned, keeping
        // any keys it already had.
        JSONObject result = json == null ? new JSONObject() : json;
        long pageScene = impInfo.pageScene;
        // Zero acts as unset for every numeric field here, so a pageScene of 0 adds no key while 5
        // does.
        if (pageScene != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 24), pageScene);
        }
        long subPageScene = impInfo.subPageScene;
        if (subPageScene != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 195), subPageScene);
        }
        String sdkExtraData = impInfo.sdkExtraData;
        // Strings are skipped only when null or empty; a value such as "0" or a single space is
        // still written.
        if (sdkExtraData != null && !sdkExtraData.equals("")) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 26), impInfo.sdkExtraData);
        }
        long posId = impInfo.posId;
        if (posId != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 7), posId);
        }
        long entryScene = impInfo.entryScene;
        if (entryScene != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 191), entryScene);
        }
        int adNum = impInfo.adNum;
        if (adNum != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 73), adNum);
        }
        int action = impInfo.action;
        if (action != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 133), action);
        }
        int width = impInfo.width;
        if (width != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 128), width);
        }
        int height = impInfo.height;
        if (height != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 158), height);
        }
        long cpmBidFloor = impInfo.cpmBidFloor;
        if (cpmBidFloor != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 160), cpmBidFloor);
        }
        int adStyle = impInfo.adStyle;
        if (adStyle != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 248), adStyle);
        }
        // Unlike the other fields, urlPackage goes through putJsonModel with no null or emptiness
        // check, leaving that decision to JsonUtils.
        JsonUtils.putJsonModel(result, StringDecoder.decode(new byte[]{}, 63), impInfo.urlPackage);
        String promoteId = impInfo.promoteId;
        if (promoteId != null && !promoteId.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 105), impInfo.promoteId);
        }
        String comment = impInfo.comment;
        if (comment != null && !comment.equals("")) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 104), impInfo.comment);
        }
        String backUrl = impInfo.backUrl;
        if (backUrl != null && !backUrl.equals("")) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 34), impInfo.backUrl);
        }
        long userCommRateBuying = impInfo.userCommRateBuying;
        if (userCommRateBuying != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 103), userCommRateBuying);
        }
        long userCommRateSharing = impInfo.userCommRateSharing;
        if (userCommRateSharing != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 203), userCommRateSharing);
        }
        // A screenOrientation of 0 is omitted like any other zero, so that value cannot be told
        // apart from an absent one in the output.
        int screenOrientation = impInfo.screenOrientation;
        if (screenOrientation != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 114), screenOrientation);
        }
        String extraData = impInfo.extraData;
        if (extraData != null && !extraData.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 191), impInfo.extraData);
        }
        return result;
    }
}
