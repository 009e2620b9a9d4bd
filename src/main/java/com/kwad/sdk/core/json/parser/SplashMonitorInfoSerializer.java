/*
 * Converts a SplashMonitorInfo to and from an org.json JSONObject, field by field. The two
 * interface methods cast the generic JsonModel and hand off to two static helpers: parseInfo fills
 * the model's fields from the JSON, and buildJson writes them back into a JSON object. Every JSON
 * key comes from a StringDecoder.decode or AltStringDecoder.decode call at the point of use, so no
 * key is stored as a literal or kept as a field. The class holds no state of its own; all data
 * lives in the SplashMonitorInfo instance and the JSONObject passed in.
 */
package com.kwad.sdk.core.json.parser;

import strguard.runtime.text.decoder.StringDecoder;

import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.strguard.text.alt.AltStringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stateless converter: it has no fields, so one instance can serve any number of SplashMonitorInfo
 * objects. Each call works only on the model and JSON object it is given.
 */
public final class SplashMonitorInfoSerializer implements JsonConverter {
    /**
     * Fills the given model in place and returns nothing. The cast means a JsonModel that is not a
     * SplashMonitorInfo makes this throw ClassCastException before any field is touched.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseInfo((SplashMonitorInfo) jsonModel, jSONObject);
    }

    /**
     * Returns the object built by buildJson. That is the caller's own JSONObject when one is
     * passed, or a new one when the argument is null. The same cast rule as parseJson applies to
     * the model.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((SplashMonitorInfo) jsonModel, jSONObject);
    }

    /**
     * Reads each field with the org.json opt* getter that matches its Java type, so a missing or
     * unconvertible entry leaves the field's type default (0, 0L, false or an empty string) rather
     * than throwing. List fields get a new ArrayList each time and are filled element by element
     * from the matching JSON array.
     */
    private static void parseInfo(SplashMonitorInfo splashMonitorInfo, JSONObject jSONObject) {
        // With a null source the method returns before touching the model. Every field then keeps
        // whatever value it had, including lists from an earlier parse, instead of being reset to
        // defaults.
        if (jSONObject == null) {
            return;
        }
        // optInt yields 0 when the key is absent or its value can't be read as a number. After
        // this method a status of 0 therefore can mean either "sent as 0" or "not sent".
        splashMonitorInfo.status = jSONObject.optInt(StringDecoder
                .decode(new byte[]{}, 184));
        splashMonitorInfo.type = jSONObject.optInt(StringDecoder
                .decode(new byte[]{}, 83));
        // optString returns an empty string for a missing key. For an explicit JSON null it
        // returns the text form of JSONObject.NULL, and the next check catches that.
        splashMonitorInfo.preloadId = jSONObject.optString(StringDecoder
                .decode(new byte[]{}, 208));
        // JSONObject.NULL.toString() is "null", so a JSON null, and also a real string "null",
        // both end up as "". The field then holds an empty string rather than the text "null".
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.preloadId)) {
            splashMonitorInfo.preloadId = "";
        }
        splashMonitorInfo.checkStatus = jSONObject.optInt(AltStringDecoder
                .decode(new byte[]{}, 49));
        // Timing and size values use optLong, which keeps 64-bit range; a missing key gives 0L.
        splashMonitorInfo.loadDataTime = jSONObject.optLong(StringDecoder
                .decode(new byte[]{}, 197));
        splashMonitorInfo.beforeLoadDataTime = jSONObject
                .optLong(AltStringDecoder.decode(new byte[]{}, 157));
        splashMonitorInfo.checkDataTime = jSONObject.optLong(AltStringDecoder
                .decode(new byte[]{}, 234));
        splashMonitorInfo.loadAndCheckDataTime = jSONObject
                .optLong(AltStringDecoder.decode(new byte[]{}, 64));
        splashMonitorInfo.costTime = jSONObject.optLong(StringDecoder
                .decode(new byte[]{}, 53));
        // The list is replaced before the array is looked up, so after parsing it is never null.
        // It is empty when the array is absent, and old entries from an earlier parse are dropped.
        splashMonitorInfo.ids = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(AltStringDecoder
                .decode(new byte[]{}, 128));
        if (optJSONArray != null) {
            // Each element is cast straight to String without conversion. For example, ["a","b"]
            // gives ids [a, b], but a number or a JSON null inside the array throws
            // ClassCastException partway through. Elements added before the throw stay in the
            // list.
            for (int i = 0; i < optJSONArray.length(); i++) {
                splashMonitorInfo.ids.add((String) optJSONArray.opt(i));
            }
        }
        splashMonitorInfo.count = jSONObject.optInt(AltStringDecoder
                .decode(new byte[]{}, 100));
        splashMonitorInfo.cacheValidTime = jSONObject
                .optLong(AltStringDecoder.decode(new byte[]{}, 78));
        splashMonitorInfo.size = jSONObject.optLong(StringDecoder
                .decode(new byte[]{}, 230));
        // The url string is handled the same way as preloadId: a JSON null or the text "null"
        // becomes "".
        splashMonitorInfo.url = jSONObject.optString(AltStringDecoder
                .decode(new byte[]{}, 166));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.url)) {
            splashMonitorInfo.url = "";
        }
        splashMonitorInfo.creativeId = jSONObject.optLong(AltStringDecoder
                .decode(new byte[]{}, 251));
        splashMonitorInfo.materialType = jSONObject.optInt(StringDecoder
                .decode(new byte[]{}, 118));
        splashMonitorInfo.totalCount = jSONObject.optInt(AltStringDecoder
                .decode(new byte[]{}, 236));
        // creativeIds is filled like ids. Its elements must be String objects even though the
        // scalar creativeId field is read as a long.
        splashMonitorInfo.creativeIds = new ArrayList<>();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(AltStringDecoder
                .decode(new byte[]{}, 142));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                splashMonitorInfo.creativeIds.add((String) optJSONArray2.opt(i2));
            }
        }
        // preloadIds follows the same rule: new list first, then String casts for each element
        // present.
        splashMonitorInfo.preloadIds = new ArrayList<>();
        JSONArray optJSONArray3 = jSONObject.optJSONArray(AltStringDecoder
                .decode(new byte[]{}, 217));
        if (optJSONArray3 != null) {
            for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                splashMonitorInfo.preloadIds.add((String) optJSONArray3.opt(i3));
            }
        }
        // Each element here must already be a java.lang.Integer inside the JSONArray. A value the
        // parser stored as Long, Double or String fails the cast instead of being converted.
        splashMonitorInfo.materialTypes = new ArrayList<>();
        JSONArray optJSONArray4 = jSONObject.optJSONArray(StringDecoder
                .decode(new byte[]{}, 211));
        if (optJSONArray4 != null) {
            for (int i4 = 0; i4 < optJSONArray4.length(); i4++) {
                splashMonitorInfo.materialTypes.add((Integer) optJSONArray4
                        .opt(i4));
            }
        }
        // Plain int fields read with optInt, again defaulting to 0 when absent.
        splashMonitorInfo.updateType = jSONObject.optInt(AltStringDecoder
                .decode(new byte[]{}, 133));
        splashMonitorInfo.clearCount = jSONObject.optInt(AltStringDecoder
                .decode(new byte[]{}, 133));
        splashMonitorInfo.clearImageCount = jSONObject
                .optInt(StringDecoder.decode(new byte[]{}, 219));
        splashMonitorInfo.clearVideoCount = jSONObject
                .optInt(StringDecoder.decode(new byte[]{}, 253));
        splashMonitorInfo.requestType = jSONObject.optInt(StringDecoder
                .decode(new byte[]{}, 180));
        splashMonitorInfo.loadType = jSONObject.optInt(AltStringDecoder
                .decode(new byte[]{}, 171));
        // posId is read as a long, so identifiers beyond the int range are kept whole.
        splashMonitorInfo.posId = jSONObject.optLong(AltStringDecoder
                .decode(new byte[]{}, 210));
        splashMonitorInfo.viewSource = jSONObject.optInt(AltStringDecoder
                .decode(new byte[]{}, 230));
        // elementTypes follows the materialTypes rule: new list, then an Integer cast for each
        // element, with a ClassCastException on any other element type.
        splashMonitorInfo.elementTypes = new ArrayList<>();
        JSONArray optJSONArray5 = jSONObject.optJSONArray(AltStringDecoder
                .decode(new byte[]{}, 61));
        if (optJSONArray5 != null) {
            for (int i5 = 0; i5 < optJSONArray5.length(); i5++) {
                splashMonitorInfo.elementTypes.add((Integer) optJSONArray5
                        .opt(i5));
            }
        }
        // Both style strings go through the same JSON-null-to-empty step as the other string
        // fields.
        splashMonitorInfo.interactiveStyle = jSONObject.optString(AltStringDecoder
                .decode(new byte[]{}, 250));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.interactiveStyle)) {
            splashMonitorInfo.interactiveStyle = "";
        }
        splashMonitorInfo.interactivityDefaultStyle = jSONObject
                .optString(AltStringDecoder.decode(new byte[]{}, 5));
        if (JSONObject.NULL.toString()
                .equals(splashMonitorInfo.interactivityDefaultStyle)) {
            splashMonitorInfo.interactivityDefaultStyle = "";
        }
        splashMonitorInfo.showEndTime = jSONObject.optLong(AltStringDecoder
                .decode(new byte[]{}, 40));
        // optBoolean gives false when the key is missing, so false and "not sent" can't be told
        // apart afterwards.
        splashMonitorInfo.isRotateComposeTimeout = jSONObject
                .optBoolean(AltStringDecoder.decode(new byte[]{}, 139));
        splashMonitorInfo.tkDefaultTimeout = jSONObject
                .optLong(AltStringDecoder.decode(new byte[]{}, 98));
        splashMonitorInfo.soSource = jSONObject.optInt(StringDecoder
                .decode(new byte[]{}, 25));
        splashMonitorInfo.soLoadTime = jSONObject.optLong(StringDecoder
                .decode(new byte[]{}, 123));
        splashMonitorInfo.offlineSource = jSONObject.optInt(AltStringDecoder
                .decode(new byte[]{}, 242));
        splashMonitorInfo.offlineLoadTime = jSONObject
                .optLong(AltStringDecoder.decode(new byte[]{}, 99));
        // A run of long timing fields, each 0L when its key is absent.
        splashMonitorInfo.tkFileLoadTime = jSONObject.optLong(StringDecoder
                .decode(new byte[]{}, 232));
        splashMonitorInfo.tkInitTime = jSONObject.optLong(AltStringDecoder
                .decode(new byte[]{}, 68));
        splashMonitorInfo.tkRenderTime = jSONObject.optLong(StringDecoder
                .decode(new byte[]{}, 127));
        splashMonitorInfo.nativeLoadTime = jSONObject.optLong(AltStringDecoder
                .decode(new byte[]{}, 222));
        splashMonitorInfo.isWebTimeout = jSONObject.optBoolean(AltStringDecoder
                .decode(new byte[]{}, 204));
        splashMonitorInfo.webLoadTime = jSONObject.optLong(AltStringDecoder
                .decode(new byte[]{}, 63));
        // templateId is the last string field given the JSON-null-to-empty step. The ints, longs
        // and booleans after it need no such step because their opt getters already return a
        // default.
        splashMonitorInfo.templateId = jSONObject.optString(StringDecoder
                .decode(new byte[]{}, 238));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.templateId)) {
            splashMonitorInfo.templateId = "";
        }
        splashMonitorInfo.templateVersionCode = jSONObject
                .optInt(StringDecoder.decode(new byte[]{}, 127));
        splashMonitorInfo.tkTotalTime = jSONObject.optLong(AltStringDecoder
                .decode(new byte[]{}, 109));
        splashMonitorInfo.actionType = jSONObject.optInt(StringDecoder
                .decode(new byte[]{}, 233));
        splashMonitorInfo.callbackType = jSONObject.optInt(StringDecoder
                .decode(new byte[]{}, 101));
        // tkRenderType and loadProcessType are read as longs, unlike the other type-like fields
        // nearby, which are ints.
        splashMonitorInfo.tkRenderType = jSONObject.optLong(AltStringDecoder
                .decode(new byte[]{}, 26));
        splashMonitorInfo.loadProcessType = jSONObject.optLong(StringDecoder
                .decode(new byte[]{}, 161));
        // Visibility flags default to false when absent, matching the build side, which writes
        // them only when true.
        splashMonitorInfo.rootVisible = jSONObject.optBoolean(AltStringDecoder
                .decode(new byte[]{}, 84));
        splashMonitorInfo.parentVisible = jSONObject.optBoolean(AltStringDecoder
                .decode(new byte[]{}, 40));
        splashMonitorInfo.addLoadTime = jSONObject.optLong(StringDecoder
                .decode(new byte[]{}, 151));
        splashMonitorInfo.buriedPointOptimizeType = jSONObject
                .optInt(StringDecoder.decode(new byte[]{}, 212));
        splashMonitorInfo.visibleCheckDelayTime = jSONObject
                .optLong(StringDecoder.decode(new byte[]{}, 194));
        splashMonitorInfo.requestLoadTime = jSONObject.optLong(StringDecoder
                .decode(new byte[]{}, 89));
        splashMonitorInfo.showType = jSONObject.optInt(StringDecoder
                .decode(new byte[]{}, 248));
        splashMonitorInfo.showDurationMs = jSONObject.optLong(StringDecoder
                .decode(new byte[]{}, 46));
        // hasUnbind is the last field read. parseInfo has no return value; its only effect is on
        // the model it was given.
        splashMonitorInfo.hasUnbind = jSONObject.optBoolean(StringDecoder
                .decode(new byte[]{}, 87));
    }

    /**
     * Writes each field through JsonUtils.putValue, leaving out zero numbers, false booleans and
     * null or empty strings. The list fields are the exception and are passed on unconditionally.
     */
    private static JSONObject buildJson(SplashMonitorInfo splashMonitorInfo, JSONObject jSONObject) {
        // The caller's JSONObject is written into directly when given, so any entries already in
        // it stay unless a key written here replaces them. A new object is made only for a null
        // argument.
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        // Example: status 3 is written under its key, while status 0 leaves no entry at all.
        if (splashMonitorInfo.status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, StringDecoder
                    .decode(new byte[]{}, 194), splashMonitorInfo.status);
        }
        if (splashMonitorInfo.type != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, AltStringDecoder
                    .decode(new byte[]{}, 164), splashMonitorInfo.type);
        }
        // A string is written only when it is non-null and not "". So a preloadId that parseInfo
        // turned from JSON null into "" is left out here.
        if (splashMonitorInfo.preloadId != null && !splashMonitorInfo.preloadId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, AltStringDecoder
                    .decode(new byte[]{}, 238), splashMonitorInfo.preloadId);
        }
        if (splashMonitorInfo.checkStatus != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, StringDecoder
                    .decode(new byte[]{}, 78), splashMonitorInfo.checkStatus);
        }
        // Long fields use the same non-zero test. A loadDataTime of 0L, which is also what
        // parseInfo stores for a missing key, produces no entry.
        if (splashMonitorInfo.loadDataTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, AltStringDecoder
                    .decode(new byte[]{}, 85), splashMonitorInfo.loadDataTime);
        }
        if (splashMonitorInfo.beforeLoadDataTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, StringDecoder
                    .decode(new byte[]{}, 122), splashMonitorInfo.beforeLoadDataTime);
        }
        if (splashMonitorInfo.checkDataTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, StringDecoder
                    .decode(new byte[]{}, 78), splashMonitorInfo.checkDataTime);
        }
        if (splashMonitorInfo.loadAndCheckDataTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, AltStringDecoder
                    .decode(new byte[]{}, 104), splashMonitorInfo.loadAndCheckDataTime);
        }
        if (splashMonitorInfo.costTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, AltStringDecoder
                    .decode(new byte[]{}, 22), splashMonitorInfo.costTime);
        }
        // Unlike the scalar fields, ids is handed to putValue with no null or emptiness check, so
        // its handling of an empty or null list decides what appears in the output.
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 226), splashMonitorInfo.ids);
        if (splashMonitorInfo.count != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, AltStringDecoder
                    .decode(new byte[]{}, 202), splashMonitorInfo.count);
        }
        if (splashMonitorInfo.cacheValidTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, AltStringDecoder
                    .decode(new byte[]{}, 62), splashMonitorInfo.cacheValidTime);
        }
        if (splashMonitorInfo.size != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, AltStringDecoder
                    .decode(new byte[]{}, 64), splashMonitorInfo.size);
        }
        // url follows the same non-null, non-empty rule as preloadId.
        if (splashMonitorInfo.url != null && !splashMonitorInfo.url.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 2), splashMonitorInfo.url);
        }
        // creativeId is tested as a long, so any non-zero value, negative ones included, is
        // written.
        if (splashMonitorInfo.creativeId != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, AltStringDecoder
                    .decode(new byte[]{}, 57), splashMonitorInfo.creativeId);
        }
        if (splashMonitorInfo.materialType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, AltStringDecoder
                    .decode(new byte[]{}, 185), splashMonitorInfo.materialType);
        }
        if (splashMonitorInfo.totalCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, StringDecoder
                    .decode(new byte[]{}, 98), splashMonitorInfo.totalCount);
        }
        // creativeIds, preloadIds and materialTypes are passed on unconditionally, like ids.
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, StringDecoder
                .decode(new byte[]{}, 136), splashMonitorInfo.creativeIds);
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, StringDecoder
                .decode(new byte[]{}, 195), splashMonitorInfo.preloadIds);
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, AltStringDecoder
                .decode(new byte[]{}, 46), splashMonitorInfo.materialTypes);
        // The count fields use the usual non-zero gate: a clearCount of 0 is left out, and 2 is
        // written.
        if (splashMonitorInfo.updateType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, AltStringDecoder
                    .decode(new byte[]{}, 251), splashMonitorInfo.updateType);
        }
        if (splashMonitorInfo.clearCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, AltStringDecoder
                    .decode(new byte[]{}, 200), splashMonitorInfo.clearCount);
        }
        if (splashMonitorInfo.clearImageCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, AltStringDecoder
                    .decode(new byte[]{}, 12), splashMonitorInfo.clearImageCount);
        }
        if (splashMonitorInfo.clearVideoCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, StringDecoder
                    .decode(new byte[]{}, 187), splashMonitorInfo.clearVideoCount);
        }
        if (splashMonitorInfo.requestType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, AltStringDecoder
                    .decode(new byte[]{}, 98), splashMonitorInfo.requestType);
        }
        if (splashMonitorInfo.loadType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, StringDecoder
                    .decode(new byte[]{}, 107), splashMonitorInfo.loadType);
        }
        // posId is written whenever it is non-zero, as a long.
        if (splashMonitorInfo.posId != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, AltStringDecoder
                    .decode(new byte[]{}, 70), splashMonitorInfo.posId);
        }
        if (splashMonitorInfo.viewSource != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, StringDecoder
                    .decode(new byte[]{}, 92), splashMonitorInfo.viewSource);
        }
        // elementTypes goes to putValue unconditionally, the last list field to do so.
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, StringDecoder
                .decode(new byte[]{}, 133), splashMonitorInfo.elementTypes);
        // Both style strings use the non-null, non-empty gate, so "" and null are both left out.
        if (splashMonitorInfo.interactiveStyle != null && !splashMonitorInfo.interactiveStyle.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, StringDecoder
                    .decode(new byte[]{}, 133), splashMonitorInfo.interactiveStyle);
        }
        if (splashMonitorInfo.interactivityDefaultStyle != null && !splashMonitorInfo.interactivityDefaultStyle.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, AltStringDecoder
                    .decode(new byte[]{}, 32), splashMonitorInfo.interactivityDefaultStyle);
        }
        if (splashMonitorInfo.showEndTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, AltStringDecoder
                    .decode(new byte[]{}, 154), splashMonitorInfo.showEndTime);
        }
        // Boolean fields are written only when true, so the output never carries an explicit false
        // for them.
        if (splashMonitorInfo.isRotateComposeTimeout) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, AltStringDecoder
                    .decode(new byte[]{}, 127), splashMonitorInfo.isRotateComposeTimeout);
        }
        // From here on, the timeout and load-time longs each appear only when non-zero.
        if (splashMonitorInfo.tkDefaultTimeout != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, StringDecoder
                    .decode(new byte[]{}, 110), splashMonitorInfo.tkDefaultTimeout);
        }
        if (splashMonitorInfo.soSource != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, AltStringDecoder
                    .decode(new byte[]{}, 106), splashMonitorInfo.soSource);
        }
        if (splashMonitorInfo.soLoadTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, AltStringDecoder
                    .decode(new byte[]{}, 52), splashMonitorInfo.soLoadTime);
        }
        if (splashMonitorInfo.offlineSource != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, StringDecoder
                    .decode(new byte[]{}, 67), splashMonitorInfo.offlineSource);
        }
        if (splashMonitorInfo.offlineLoadTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, AltStringDecoder
                    .decode(new byte[]{}, 29), splashMonitorInfo.offlineLoadTime);
        }
        if (splashMonitorInfo.tkFileLoadTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, StringDecoder
                    .decode(new byte[]{}, 201), splashMonitorInfo.tkFileLoadTime);
        }
        if (splashMonitorInfo.tkInitTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, AltStringDecoder
                    .decode(new byte[]{}, 16), splashMonitorInfo.tkInitTime);
        }
        if (splashMonitorInfo.tkRenderTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, StringDecoder
                    .decode(new byte[]{}, 13), splashMonitorInfo.tkRenderTime);
        }
        if (splashMonitorInfo.nativeLoadTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, StringDecoder
                    .decode(new byte[]{}, 60), splashMonitorInfo.nativeLoadTime);
        }
        // isWebTimeout, like the other flags, is written only when true.
        if (splashMonitorInfo.isWebTimeout) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, AltStringDecoder
                    .decode(new byte[]{}, 203), splashMonitorInfo.isWebTimeout);
        }
        if (splashMonitorInfo.webLoadTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, StringDecoder
                    .decode(new byte[]{}, 37), splashMonitorInfo.webLoadTime);
        }
        // templateId is the last string field, gated on being non-null and not empty.
        if (splashMonitorInfo.templateId != null && !splashMonitorInfo.templateId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, AltStringDecoder
                    .decode(new byte[]{}, 100), splashMonitorInfo.templateId);
        }
        // templateVersionCode is an int field gated on non-zero, so a version code of 0 is left
        // out.
        if (splashMonitorInfo.templateVersionCode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, StringDecoder
                    .decode(new byte[]{}, 64), splashMonitorInfo.templateVersionCode);
        }
        if (splashMonitorInfo.tkTotalTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, StringDecoder
                    .decode(new byte[]{}, 13), splashMonitorInfo.tkTotalTime);
        }
        if (splashMonitorInfo.actionType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, StringDecoder
                    .decode(new byte[]{}, 12), splashMonitorInfo.actionType);
        }
        if (splashMonitorInfo.callbackType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, AltStringDecoder
                    .decode(new byte[]{}, 131), splashMonitorInfo.callbackType);
        }
        // tkRenderType and loadProcessType are compared as longs; any non-zero value is written.
        if (splashMonitorInfo.tkRenderType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, AltStringDecoder
                    .decode(new byte[]{}, 188), splashMonitorInfo.tkRenderType);
        }
        if (splashMonitorInfo.loadProcessType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, StringDecoder
                    .decode(new byte[]{}, 49), splashMonitorInfo.loadProcessType);
        }
        // rootVisible and parentVisible are written only when true, so an object that is not
        // visible leaves no entry for either.
        if (splashMonitorInfo.rootVisible) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, StringDecoder
                    .decode(new byte[]{}, 208), splashMonitorInfo.rootVisible);
        }
        if (splashMonitorInfo.parentVisible) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, AltStringDecoder
                    .decode(new byte[]{}, 138), splashMonitorInfo.parentVisible);
        }
        if (splashMonitorInfo.addLoadTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, StringDecoder
                    .decode(new byte[]{}, 32), splashMonitorInfo.addLoadTime);
        }
        // buriedPointOptimizeType is an int, gated on non-zero like the other type codes.
        if (splashMonitorInfo.buriedPointOptimizeType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, StringDecoder
                    .decode(new byte[]{}, 174), splashMonitorInfo.buriedPointOptimizeType);
        }
        if (splashMonitorInfo.visibleCheckDelayTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, StringDecoder
                    .decode(new byte[]{}, 22), splashMonitorInfo.visibleCheckDelayTime);
        }
        if (splashMonitorInfo.requestLoadTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, AltStringDecoder
                    .decode(new byte[]{}, 123), splashMonitorInfo.requestLoadTime);
        }

        // showType and showDurationMs follow the non-zero rule; for example a showDurationMs of 0
        // gives no entry.
        if (splashMonitorInfo.showType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, AltStringDecoder
                    .decode(new byte[]{}, 151), splashMonitorInfo.showType);
        }
        if (splashMonitorInfo.showDurationMs != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, StringDecoder
                    .decode(new byte[]{}, 133), splashMonitorInfo.showDurationMs);
        }
        // hasUnbind is the last flag, written only when true.
        if (splashMonitorInfo.hasUnbind) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, AltStringDecoder
                    .decode(new byte[]{}, 19), splashMonitorInfo.hasUnbind);
        }
        // Returns the object that was written into, which is the caller's own instance when one
        // was passed in.
        return jSONObject2;
    }
}
