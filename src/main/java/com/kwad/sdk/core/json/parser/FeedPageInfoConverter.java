/*
 * Moves a feed page's monitoring record between a FeedPageInfo and JSON: status codes, counts,
 * load, render and convert durations, material details, message strings and a list of per-material
 * entries. parseJson and toJson cast the generic model and delegate to private static helpers.
 * Reading fills every field from its key using org.json's opt defaults and rebuilds the material
 * list from an array. Writing skips zero numbers and null or empty strings, so those fields read
 * back as 0 or "".
 */
package com.kwad.sdk.core.json.parser;

import bytecodec.runtime.text.strings.support.OpenOptions;

import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcodec.core.text.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FeedPageInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((FeedPageInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((FeedPageInfo) jsonModel, jSONObject);
    }

    private static void fromJson(FeedPageInfo feedPageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt gives 0 for a missing key, and the long fields read with optLong share that
        // default.
        feedPageInfo.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 133));
        feedPageInfo.loadStatus = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 19));
        feedPageInfo.adNum = jSONObject.optInt(OpenOptions.decode(new byte[]{}, 24));
        feedPageInfo.type = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 164));
        // loadType and every duration field are read with optLong, and the other numeric fields
        // with optInt, so changing a field's type means changing its opt call to match.
        feedPageInfo.loadType = jSONObject.optLong(OpenOptions.decode(new byte[]{}, 139));
        feedPageInfo.loadDataDuration = jSONObject.optLong(OpenOptions.decode(new byte[]{}, 85));
        feedPageInfo.resourceLoadDuration = jSONObject.optLong(OpenOptions.decode(new byte[]{}, 229));
        feedPageInfo.materialType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 160));
        feedPageInfo.materialUrl = jSONObject.optString(OpenOptions.decode(new byte[]{}, 198));
        // optString returns an explicit JSON null as the text "null", and this maps it to "" so
        // callers see one empty value; extMsg and abParams below get the same treatment.
        if (JSONObject.NULL.toString().equals(feedPageInfo.materialUrl)) {
            feedPageInfo.materialUrl = "";
        }
        feedPageInfo.renderDuration = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 200));
        feedPageInfo.renderType = jSONObject.optInt(OpenOptions.decode(new byte[]{}, 188));
        feedPageInfo.expectedRenderType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 192));
        feedPageInfo.convertDuration = jSONObject.optLong(OpenOptions.decode(new byte[]{}, 204));
        feedPageInfo.extMsg = jSONObject.optString(OpenOptions.decode(new byte[]{}, 143));
        if (JSONObject.NULL.toString().equals(feedPageInfo.extMsg)) {
            feedPageInfo.extMsg = "";
        }
        feedPageInfo.abParams = jSONObject.optString(OpenOptions.decode(new byte[]{}, 15));
        if (JSONObject.NULL.toString().equals(feedPageInfo.abParams)) {
            feedPageInfo.abParams = "";
        }
        feedPageInfo.callbackType = jSONObject.optInt(OpenOptions.decode(new byte[]{}, 150));
        // The list is replaced with a fresh one on every parse, so a missing or non-array key
        // leaves it empty rather than null or still holding earlier entries.
        feedPageInfo.materialInfoList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 54));
        if (optJSONArray != null) {
            // Each array slot adds one MaterialInfo, even when optJSONObject returns null for a
            // slot that is not an object, so the list length always equals the array length; for
            // example, [{...}, 5] gives two entries.
            for (int i = 0; i < optJSONArray.length(); i++) {
                FeedPageInfo.MaterialInfo materialInfo = new FeedPageInfo.MaterialInfo();
                materialInfo.parseJson(optJSONArray.optJSONObject(i));
                feedPageInfo.materialInfoList.add(materialInfo);
            }
        }
    }

    /**
     * When a target object is passed, the fields are added to it and its other keys are kept;
     * otherwise a new object is built.
     */
    private static JSONObject toJson(FeedPageInfo feedPageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each numeric field is written only when it is nonzero; for example, a status of 0 leaves
        // its key out, and parsing that output restores 0 through optInt's default.
        if (feedPageInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 211), feedPageInfo.status);
        }
        if (feedPageInfo.loadStatus != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 52), feedPageInfo.loadStatus);
        }
        if (feedPageInfo.adNum != 0) {
            JsonUtils.putValue(jSONObject, OpenOptions.decode(new byte[]{}, 208), feedPageInfo.adNum);
        }
        if (feedPageInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 238), feedPageInfo.type);
        }
        if (feedPageInfo.loadType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 114), feedPageInfo.loadType);
        }
        if (feedPageInfo.loadDataDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 144), feedPageInfo.loadDataDuration);
        }
        if (feedPageInfo.resourceLoadDuration != 0) {
            JsonUtils.putValue(jSONObject, OpenOptions.decode(new byte[]{}, 11), feedPageInfo.resourceLoadDuration);
        }
        if (feedPageInfo.materialType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 10), feedPageInfo.materialType);
        }
        // Strings are written only when non-null and non-empty, matching the "" that parsing
        // produces for a missing key.
        if (feedPageInfo.materialUrl != null && !feedPageInfo.materialUrl.equals("")) {
            JsonUtils.putValue(jSONObject, OpenOptions.decode(new byte[]{}, 114), feedPageInfo.materialUrl);
        }
        if (feedPageInfo.renderDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 220), feedPageInfo.renderDuration);
        }
        if (feedPageInfo.renderType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 157), feedPageInfo.renderType);
        }
        if (feedPageInfo.expectedRenderType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 47), feedPageInfo.expectedRenderType);
        }
        if (feedPageInfo.convertDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 163), feedPageInfo.convertDuration);
        }
        if (feedPageInfo.extMsg != null && !feedPageInfo.extMsg.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 144), feedPageInfo.extMsg);
        }
        if (feedPageInfo.abParams != null && !feedPageInfo.abParams.equals("")) {
            JsonUtils.putValue(jSONObject, OpenOptions.decode(new byte[]{}, 224), feedPageInfo.abParams);
        }
        if (feedPageInfo.callbackType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 110), feedPageInfo.callbackType);
        }
        // The material list is written with no null or emptiness check, so even an empty list is
        // passed to putValue.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 170), feedPageInfo.materialInfoList);
        return jSONObject;
    }
}
