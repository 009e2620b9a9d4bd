/*
 * Converts an AdLogBuilder record to and from an org.json JSONObject under the generic
 * JsonConverter contract. The two public methods cast the JsonModel to AdLogBuilder and hand off
 * to static helpers, so the converter keeps no state and one instance can serve any number of
 * builders. Reading assigns every field from its key, builds fresh AdTemplate and AdLogDetail
 * objects that parse their own sub-objects, and turns the text "null" into an empty string.
 * Writing fills the given object, or a new one when none is passed, and returns it. Each key name
 * comes from a decoder call at the point of use.
 */
package com.kwad.sdk.core.json.parser;

import obfuscation.strings.runtime.codec.primary.PrimaryStringDecoder;

import com.obfuscation.strings.codec.secondary.SecondaryStringDecoder;
import com.kwad.sdk.core.adlog.AdLogModel;
import com.kwad.sdk.core.adlog.track.AdLogBuilder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Reads and writes the fields of an {@link AdLogBuilder} as JSON.
 * On write, zero numbers and empty strings are left out.
 */
public final class AdLogJsonConverter implements JsonConverter {
    /**
     * Entry point for reading. The model must be an AdLogBuilder, or the cast throws
     * ClassCastException before any field is touched.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFromJson((AdLogBuilder) model, json);
    }

    /**
     * Entry point for writing. Callers should keep the returned object, because when json is null
     * the filled object is a new one and not the argument.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((AdLogBuilder) model, json);
    }

    /**
     * Overwrites the builder's fields in place rather than merging. A key missing from json resets
     * its field to the org.json default: 0 from optInt and optLong, an empty string from optString
     * and NaN from optDouble. Values set before the call are therefore lost. A value of the wrong
     * kind is coerced where org.json can manage it; for example, the string "7" under an int key
     * gives 7, and 3.9 gives 3.
     */
    private static void readFromJson(AdLogBuilder adLogBuilder, JSONObject json) {
        // A null object is the only case that leaves the builder untouched, including its existing
        // template and detail objects.
        if (json == null) {
            return;
        }
        // The template is created and assigned before parsing, so the builder ends up with a new
        // AdTemplate even when the nested key is absent. In that case optJSONObject returns null,
        // and that null is what AdTemplate.parseJson receives.
        AdTemplate adTemplate = new AdTemplate();
        adLogBuilder.adTemplate = adTemplate;
        adTemplate.parseJson(json.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 13)));
        // Stores whatever optJSONObject returns, which is null when the key is missing or holds
        // something other than an object.
        adLogBuilder.extraData = json.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 45));
        // Integer codes use optInt, whose default of 0 is also the value the writer omits. An
        // absent key and a zero therefore read the same way.
        adLogBuilder.actionCode = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 158));
        adLogBuilder.sceneType = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 41));
        adLogBuilder.pageType = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 179));
        adLogBuilder.position = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 108));
        adLogBuilder.triggerType = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 219));
        adLogBuilder.clickType = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 138));
        // optString turns a non-string value into its text, so a numeric session id 42 is stored
        // as "42". A missing key gives an empty string.
        adLogBuilder.sessionId = json.optString(SecondaryStringDecoder.decode(new byte[]{}, 52));
        // optString yields "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(adLogBuilder.sessionId)) {
            adLogBuilder.sessionId = "";
        }
        // Times read with optLong keep the full 64-bit range. A fractional number such as 1500.7
        // is truncated to 1500.
        adLogBuilder.elapsedTime = json.optLong(PrimaryStringDecoder.decode(new byte[]{}, 199));
        adLogBuilder.retryCount = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 98));
        adLogBuilder.startTime = json.optLong(SecondaryStringDecoder.decode(new byte[]{}, 145));
        adLogBuilder.adnType = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 171));
        adLogBuilder.adnName = json.optString(PrimaryStringDecoder.decode(new byte[]{}, 178));
        // The check compares text only, so a real string whose value is the four letters null is
        // emptied too, the same as a JSON null.
        if (JSONObject.NULL.toString().equals(adLogBuilder.adnName)) {
            adLogBuilder.adnName = "";
        }
        adLogBuilder.adnCreativeId = json.optString(PrimaryStringDecoder.decode(new byte[]{}, 255));
        if (JSONObject.NULL.toString().equals(adLogBuilder.adnCreativeId)) {
            adLogBuilder.adnCreativeId = "";
        }
        adLogBuilder.adnTitle = json.optString(SecondaryStringDecoder.decode(new byte[]{}, 210));
        if (JSONObject.NULL.toString().equals(adLogBuilder.adnTitle)) {
            adLogBuilder.adnTitle = "";
        }
        adLogBuilder.adnDescription = json.optString(SecondaryStringDecoder.decode(new byte[]{}, 218));
        if (JSONObject.NULL.toString().equals(adLogBuilder.adnDescription)) {
            adLogBuilder.adnDescription = "";
        }
        adLogBuilder.adnRank = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 141));
        adLogBuilder.adnStyle = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 172));
        adLogBuilder.adnMaterialType = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 68));
        adLogBuilder.adnMaterialUrl = json.optString(SecondaryStringDecoder.decode(new byte[]{}, 209));
        if (JSONObject.NULL.toString().equals(adLogBuilder.adnMaterialUrl)) {
            adLogBuilder.adnMaterialUrl = "";
        }
        adLogBuilder.renderType = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 246));
        adLogBuilder.loadCount = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 208));
        adLogBuilder.extraMessage = json.optString(SecondaryStringDecoder.decode(new byte[]{}, 77));
        if (JSONObject.NULL.toString().equals(adLogBuilder.extraMessage)) {
            adLogBuilder.extraMessage = "";
        }
        adLogBuilder.displayStyle = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 82));
        adLogBuilder.landingUrl = json.optString(SecondaryStringDecoder.decode(new byte[]{}, 237));
        if (JSONObject.NULL.toString().equals(adLogBuilder.landingUrl)) {
            adLogBuilder.landingUrl = "";
        }
        adLogBuilder.itemIndex = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 176));
        adLogBuilder.downloadSource = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 21));
        adLogBuilder.filterReason = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 79));
        adLogBuilder.reportUrl = json.optString(SecondaryStringDecoder.decode(new byte[]{}, 184));
        if (JSONObject.NULL.toString().equals(adLogBuilder.reportUrl)) {
            adLogBuilder.reportUrl = "";
        }
        adLogBuilder.closeUrl = json.optString(SecondaryStringDecoder.decode(new byte[]{}, 44));
        if (JSONObject.NULL.toString().equals(adLogBuilder.closeUrl)) {
            adLogBuilder.closeUrl = "";
        }
        // This value comes through optInt, unlike the durations read with optLong. A fractional
        // value drops its fraction, and the result is limited to the int range.
        adLogBuilder.stayDuration = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 145));
        adLogBuilder.subType = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 166));
        adLogBuilder.winNoticeUrl = json.optString(PrimaryStringDecoder.decode(new byte[]{}, 3));
        if (JSONObject.NULL.toString().equals(adLogBuilder.winNoticeUrl)) {
            adLogBuilder.winNoticeUrl = "";
        }
        adLogBuilder.lossNoticeUrl = json.optString(PrimaryStringDecoder.decode(new byte[]{}, 67));
        if (JSONObject.NULL.toString().equals(adLogBuilder.lossNoticeUrl)) {
            adLogBuilder.lossNoticeUrl = "";
        }
        adLogBuilder.impressionCount = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 57));
        adLogBuilder.playStatus = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 129));
        adLogBuilder.playDuration = json.optLong(PrimaryStringDecoder.decode(new byte[]{}, 109));
        adLogBuilder.videoDuration = json.optLong(SecondaryStringDecoder.decode(new byte[]{}, 120));
        adLogBuilder.loadDuration = json.optLong(SecondaryStringDecoder.decode(new byte[]{}, 41));
        adLogBuilder.errorCode = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 242));
        adLogBuilder.errorType = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 105));
        adLogBuilder.downloadStatus = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 88));
        adLogBuilder.installStatus = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 28));
        // Like the template, the detail is replaced by a new object on every non-null read. It
        // then parses the nested object, or null when that key is absent.
        AdLogModel.AdLogDetail adLogDetail = new AdLogModel.AdLogDetail();
        adLogBuilder.adLogDetail = adLogDetail;
        adLogDetail.parseJson(json.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 202)));
        adLogBuilder.contentType = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 37));
        adLogBuilder.timestamp = json.optLong(SecondaryStringDecoder.decode(new byte[]{}, 251));
        adLogBuilder.networkType = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 113));
        adLogBuilder.cacheStatus = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 57));
        adLogBuilder.sourceType = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 183));
        // A missing or non-numeric price becomes NaN, not 0, because NaN is the default of
        // optDouble.
        adLogBuilder.price = json.optDouble(SecondaryStringDecoder.decode(new byte[]{}, 196));
        adLogBuilder.errorMessage = json.optString(SecondaryStringDecoder.decode(new byte[]{}, 242));
        if (JSONObject.NULL.toString().equals(adLogBuilder.errorMessage)) {
            adLogBuilder.errorMessage = "";
        }
        adLogBuilder.entryType = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 11));
        adLogBuilder.buttonType = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 174));
        adLogBuilder.adxResult = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 34));
        adLogBuilder.bidResult = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 31));
        adLogBuilder.lossReason = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 25));
        adLogBuilder.winPosition = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 133));
        adLogBuilder.closeType = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 237));
        adLogBuilder.clickArea = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 111));
        // After this last replacement, none of the string fields set by this method is null.
        // optString returns an empty string for a missing key, and the text "null" has been
        // swapped for an empty string.
        adLogBuilder.extraInfo = json.optString(SecondaryStringDecoder.decode(new byte[]{}, 207));
        if (JSONObject.NULL.toString().equals(adLogBuilder.extraInfo)) {
            adLogBuilder.extraInfo = "";
        }
    }

    /**
     * Fields are written in a fixed order that follows the read order. Keys already present in a
     * passed-in object stay unless one of these puts overwrites them, so reusing an object carries
     * over its earlier entries.
     */
    private static JSONObject writeToJson(AdLogBuilder adLogBuilder, JSONObject json) {
        // Allocating here is what lets the null case return a usable object instead of failing on
        // the first put.
        if (json == null) {
            json = new JSONObject();
        }
        // The nested models are passed to putModel, and extraData to putValue, without a zero or
        // empty check here. What is written for a null reference is left to JsonUtils.
        JsonUtils.putModel(json, SecondaryStringDecoder.decode(new byte[]{}, 166), adLogBuilder.adTemplate);
        JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 196), adLogBuilder.extraData);
        // Each number is copied to a local and put only when non-zero. Skipping zero loses nothing
        // on a round trip, because reading a missing key through optInt gives 0 again; for
        // example, actionCode 0 is omitted and parses back as 0.
        int actionCode = adLogBuilder.actionCode;
        if (actionCode != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 53), actionCode);
        }
        int sceneType = adLogBuilder.sceneType;
        if (sceneType != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 80), sceneType);
        }
        int pageType = adLogBuilder.pageType;
        if (pageType != 0) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 34), pageType);
        }
        int position = adLogBuilder.position;
        if (position != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 116), position);
        }
        int triggerType = adLogBuilder.triggerType;
        if (triggerType != 0) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 8), triggerType);
        }
        int clickType = adLogBuilder.clickType;
        if (clickType != 0) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 148), clickType);
        }
        // Strings are skipped when null or empty. Both come back as an empty string after a read,
        // since a missing key gives an empty string through optString. So a null sessionId
        // round-trips to an empty string, not to null.
        String sessionId = adLogBuilder.sessionId;
        if (sessionId != null && !sessionId.equals("")) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 197), adLogBuilder.sessionId);
        }
        // The long is compared with the int literal 0, which widens to 0L, so only an exact zero
        // is skipped. A negative value such as -5 is still written, and the same holds for the int
        // fields.
        long elapsedTime = adLogBuilder.elapsedTime;
        if (elapsedTime != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 175), elapsedTime);
        }
        int retryCount = adLogBuilder.retryCount;
        if (retryCount != 0) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 58), retryCount);
        }
        long startTime = adLogBuilder.startTime;
        if (startTime != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 91), startTime);
        }
        int adnType = adLogBuilder.adnType;
        if (adnType != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 33), adnType);
        }
        String adnName = adLogBuilder.adnName;
        if (adnName != null && !adnName.equals("")) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 98), adLogBuilder.adnName);
        }
        String adnCreativeId = adLogBuilder.adnCreativeId;
        if (adnCreativeId != null && !adnCreativeId.equals("")) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 18), adLogBuilder.adnCreativeId);
        }
        String adnTitle = adLogBuilder.adnTitle;
        if (adnTitle != null && !adnTitle.equals("")) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 252), adLogBuilder.adnTitle);
        }
        String adnDescription = adLogBuilder.adnDescription;
        if (adnDescription != null && !adnDescription.equals("")) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 143), adLogBuilder.adnDescription);
        }
        int adnRank = adLogBuilder.adnRank;
        if (adnRank != 0) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 93), adnRank);
        }
        int adnStyle = adLogBuilder.adnStyle;
        if (adnStyle != 0) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 212), adnStyle);
        }
        int adnMaterialType = adLogBuilder.adnMaterialType;
        if (adnMaterialType != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 123), adnMaterialType);
        }
        String adnMaterialUrl = adLogBuilder.adnMaterialUrl;
        if (adnMaterialUrl != null && !adnMaterialUrl.equals("")) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 78), adLogBuilder.adnMaterialUrl);
        }
        int renderType = adLogBuilder.renderType;
        if (renderType != 0) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 105), renderType);
        }
        int loadCount = adLogBuilder.loadCount;
        if (loadCount != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 126), loadCount);
        }
        String extraMessage = adLogBuilder.extraMessage;
        if (extraMessage != null && !extraMessage.equals("")) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 115), adLogBuilder.extraMessage);
        }
        int displayStyle = adLogBuilder.displayStyle;
        if (displayStyle != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 254), displayStyle);
        }
        String landingUrl = adLogBuilder.landingUrl;
        if (landingUrl != null && !landingUrl.equals("")) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 201), adLogBuilder.landingUrl);
        }
        int itemIndex = adLogBuilder.itemIndex;
        if (itemIndex != 0) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 249), itemIndex);
        }
        int downloadSource = adLogBuilder.downloadSource;
        if (downloadSource != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 197), downloadSource);
        }
        int filterReason = adLogBuilder.filterReason;
        if (filterReason != 0) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 55), filterReason);
        }
        String reportUrl = adLogBuilder.reportUrl;
        if (reportUrl != null && !reportUrl.equals("")) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 183), adLogBuilder.reportUrl);
        }
        String closeUrl = adLogBuilder.closeUrl;
        if (closeUrl != null && !closeUrl.equals("")) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 184), adLogBuilder.closeUrl);
        }
        int stayDuration = adLogBuilder.stayDuration;
        if (stayDuration != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 211), stayDuration);
        }
        int subType = adLogBuilder.subType;
        if (subType != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 48), subType);
        }
        String winNoticeUrl = adLogBuilder.winNoticeUrl;
        if (winNoticeUrl != null && !winNoticeUrl.equals("")) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 136), adLogBuilder.winNoticeUrl);
        }
        String lossNoticeUrl = adLogBuilder.lossNoticeUrl;
        if (lossNoticeUrl != null && !lossNoticeUrl.equals("")) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 71), adLogBuilder.lossNoticeUrl);
        }
        int impressionCount = adLogBuilder.impressionCount;
        if (impressionCount != 0) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 49), impressionCount);
        }
        int playStatus = adLogBuilder.playStatus;
        if (playStatus != 0) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 29), playStatus);
        }
        long playDuration = adLogBuilder.playDuration;
        // The duration is compared as a long, so a play duration of 1 is written and only 0 is
        // left out.
        if (playDuration != 0) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 203), playDuration);
        }
        long videoDuration = adLogBuilder.videoDuration;
        if (videoDuration != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 128), videoDuration);
        }
        long loadDuration = adLogBuilder.loadDuration;
        if (loadDuration != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 135), loadDuration);
        }
        // Error code and error type are separate keys with separate zero checks. A non-zero type
        // with a zero code writes only the type.
        int errorCode = adLogBuilder.errorCode;
        if (errorCode != 0) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 56), errorCode);
        }
        int errorType = adLogBuilder.errorType;
        if (errorType != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 68), errorType);
        }
        int downloadStatus = adLogBuilder.downloadStatus;
        if (downloadStatus != 0) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 209), downloadStatus);
        }
        int installStatus = adLogBuilder.installStatus;
        if (installStatus != 0) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 97), installStatus);
        }
        // Like adTemplate, the detail goes through putModel with no check here, so how an empty or
        // null detail is handled rests in JsonUtils.
        JsonUtils.putModel(json, PrimaryStringDecoder.decode(new byte[]{}, 100), adLogBuilder.adLogDetail);
        int contentType = adLogBuilder.contentType;
        if (contentType != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 59), contentType);
        }
        long timestamp = adLogBuilder.timestamp;
        if (timestamp != 0) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 75), timestamp);
        }
        int networkType = adLogBuilder.networkType;
        if (networkType != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 72), networkType);
        }
        int cacheStatus = adLogBuilder.cacheStatus;
        if (cacheStatus != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 13), cacheStatus);
        }
        int sourceType = adLogBuilder.sourceType;
        if (sourceType != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 3), sourceType);
        }
        // Comparing with 0.0d also skips -0.0, since -0.0 == 0.0 is true for doubles. A price such
        // as 0.01 is written.
        double price = adLogBuilder.price;
        if (price != 0.0d) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 208), price);
        }
        // errorMessage follows the same null-or-empty rule as the other strings. It is checked
        // apart from errorCode, so a message can be written while the code is omitted, or the
        // reverse.
        String errorMessage = adLogBuilder.errorMessage;
        if (errorMessage != null && !errorMessage.equals("")) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 66), adLogBuilder.errorMessage);
        }
        int entryType = adLogBuilder.entryType;
        if (entryType != 0) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 18), entryType);
        }
        int buttonType = adLogBuilder.buttonType;
        if (buttonType != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 99), buttonType);
        }
        int adxResult = adLogBuilder.adxResult;
        if (adxResult != 0) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 78), adxResult);
        }
        int bidResult = adLogBuilder.bidResult;
        if (bidResult != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 112), bidResult);
        }
        int lossReason = adLogBuilder.lossReason;
        if (lossReason != 0) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 123), lossReason);
        }
        int winPosition = adLogBuilder.winPosition;
        if (winPosition != 0) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 113), winPosition);
        }
        int closeType = adLogBuilder.closeType;
        if (closeType != 0) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 242), closeType);
        }
        int clickArea = adLogBuilder.clickArea;
        if (clickArea != 0) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 145), clickArea);
        }
        // extraInfo is the last field written. After it, the object holds one entry for each
        // non-zero or non-empty field, plus whatever JsonUtils stored for the nested models and
        // extraData.
        String extraInfo = adLogBuilder.extraInfo;
        if (extraInfo != null && !extraInfo.equals("")) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 196), adLogBuilder.extraInfo);
        }
        // Returns the instance that was filled, which is the caller's own object whenever one was
        // passed in.
        return json;
    }
}
