/*
 * Converts an AdTemplate to and from an org.json JSONObject, field by field, through the
 * JsonConverter interface. parseJson and toJson only cast the model and hand it to readFromJson or
 * writeToJson, which do all the work. Reading fills every field from an optional key and falls
 * back to zero, false, empty text or a parsed default; nested models are built by letting each one
 * parse its own sub-object. Writing mostly leaves out zero, false and empty values, so a reader
 * that uses the same opt lookups gets those defaults back. Every key name is produced at call time
 * by StringDecoder or SecondaryStringDecoder.
 */
package com.kwad.sdk.core.json.parser;

import com.stringguard.runtime.codec.SecondaryStringDecoder;
import stringguard.runtime.codec.table.primary.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.JsonParseable;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no state; both static helpers work only on the arguments passed to them, so one instance
 * can serve any number of templates.
 */
public final class AdTemplateConverter
        implements JsonConverter {
    /**
     * Assigns every field of the template in a fixed order. A field whose key is absent is reset
     * to its fallback rather than left untouched, so parsing into a reused template keeps no old
     * values.
     */
    private static void readFromJson(AdTemplate template, JSONObject json) {
        // A null object leaves the template exactly as it was, including any list or nested model
        // from an earlier parse.
        if (json == null) {
            return;
        }

        // optString gives "" for a missing key, but a JSON null value comes back as the text
        // "null".
        template.mOriginJString = json.optString((SecondaryStringDecoder.decode(new byte[]{}, 234)));
        // Turns that "null" text into "", so callers see the same empty value for a missing key
        // and for a JSON null. A real string "null" is emptied too. The same check follows each
        // optString below.
        if (JSONObject.NULL.toString().equals(template.mOriginJString)) {
            template.mOriginJString = "";
        }
        // Numeric and boolean fields read with the one-argument opt methods fall back to 0 or
        // false when the key is missing or the value cannot be converted.
        template.posId = json.optLong((StringDecoder.decode(new byte[]{}, 56)));
        template.adStyle = json.optInt((SecondaryStringDecoder.decode(new byte[]{}, 106)));
        template.type = json.optInt((StringDecoder.decode(new byte[]{}, 89)));
        template.subType = json.optInt((StringDecoder.decode(new byte[]{}, 201)));
        template.defaultType = json.optInt((StringDecoder.decode(new byte[]{}, 166)));
        template.contentType = json.optInt((StringDecoder.decode(new byte[]{}, 177)));
        // A fresh list is always installed, so after a parse adInfoList is non-null and holds only
        // entries from this json. An absent array leaves it empty.
        template.adInfoList = new ArrayList();
        // optJSONArray returns null when the key is missing or holds something other than an
        // array, and the null check below then leaves the list empty.
        Object array = json.optJSONArray((StringDecoder.decode(new byte[]{}, 9)));
        if (array != null) {
            int i = 0;
            while (i < ((JSONArray) array).length()) {
                // One AdInfo is made per array slot and added in array order, so the list length
                // equals the array length. Example: an array of three items yields three AdInfo
                // objects at indexes 0 to 2.
                JsonParseable adInfo = new AdInfo();
                // optJSONObject(i) yields null for a slot that is not an object. That null is
                // passed on to AdInfo.parseJson, and the entry is still added.
                adInfo.parseJson(((JSONArray) array).optJSONObject(i));
                ((List) template.adInfoList).add((Object) adInfo);
                i += 1;
            }
        }
        template.impAdExtra = json.optString((SecondaryStringDecoder.decode(new byte[]{}, 131)));
        if (JSONObject.NULL.toString().equals(template.impAdExtra)) {
            template.impAdExtra = "";
        }
        template.llsid = json.optLong((SecondaryStringDecoder.decode(new byte[]{}, 150)));
        template.mIsFromContent = json.optBoolean((StringDecoder.decode(new byte[]{}, 190)));
        template.extra = json.optString((SecondaryStringDecoder.decode(new byte[]{}, 107)));
        if (JSONObject.NULL.toString().equals(template.extra)) {
            template.extra = "";
        }
        template.mUniqueId = json.optString((StringDecoder.decode(new byte[]{}, 250)));
        if (JSONObject.NULL.toString().equals(template.mUniqueId)) {
            template.mUniqueId = "";
        }
        template.mBidEcpm = json.optLong((StringDecoder.decode(new byte[]{}, 85)));
        // Nested models are always replaced by a new instance before parsing, so these fields are
        // non-null after a parse even when their sub-object is missing. The sub-object, or null,
        // goes to the model's own parseJson. The video player status, page info, status info and
        // pre-cache config below follow the same pattern.
        template.mAdScene = new SceneImpl();
        template.mAdScene.parseJson(json.optJSONObject((StringDecoder.decode(new byte[]{}, 109))));
        template.realShowType = json.optInt((StringDecoder.decode(new byte[]{}, 29)));
        template.mInitVoiceStatus = json.optInt((StringDecoder.decode(new byte[]{}, 214)));
        template.mMediaPlayerType = json.optInt((StringDecoder.decode(new byte[]{}, 43)));
        template.mVideoPlayerStatus = new VideoPlayerStatus();
        template.mVideoPlayerStatus.parseJson(json.optJSONObject((SecondaryStringDecoder.decode(new byte[]{}, 217))));
        // The fallback for a missing or unconvertible value is not zero. It is parsed from a
        // decoded string with new Long on every call, and that constructor throws
        // NumberFormatException if the text is not a valid long.
        template.mOutClickTimeParam = json.optLong((StringDecoder.decode(new byte[]{}, 103)), new Long((SecondaryStringDecoder.decode(new byte[]{}, 206))).longValue());
        template.mVisibleTimeParam = json.optLong((SecondaryStringDecoder.decode(new byte[]{}, 237)), new Long((StringDecoder.decode(new byte[]{}, 149))).longValue());
        template.mIsLeftSlipStatus = json.optInt((SecondaryStringDecoder.decode(new byte[]{}, 218)));
        template.mPhotoResponseType = json.optInt((SecondaryStringDecoder.decode(new byte[]{}, 250)));
        template.mPageInfo = new PageInfo();
        template.mPageInfo.parseJson(json.optJSONObject((SecondaryStringDecoder.decode(new byte[]{}, 13))));
        // new Boolean(String) yields true only for the text "true" in any letter case and never
        // throws, so this fallback is true or false depending on the decoded text.
        template.mIsForceJumpLandingPage = json.optBoolean((StringDecoder.decode(new byte[]{}, 121)), new Boolean((StringDecoder.decode(new byte[]{}, 152))).booleanValue());
        template.mIsAudioEnable = json.optBoolean((StringDecoder.decode(new byte[]{}, 69)));
        template.mRewardVerifyCalled = json.optBoolean((StringDecoder.decode(new byte[]{}, 251)));
        template.isWebViewDownload = json.optBoolean((StringDecoder.decode(new byte[]{}, 72)));
        template.watched = json.optBoolean((SecondaryStringDecoder.decode(new byte[]{}, 9)));
        template.swipeAngle = json.optInt((SecondaryStringDecoder.decode(new byte[]{}, 167)));
        template.converted = json.optBoolean((SecondaryStringDecoder.decode(new byte[]{}, 135)));
        // This is another boolean whose fallback comes from decoded text rather than being false.
        // writeToJson stores it even when false, so a later read of that output does not swap the
        // stored false for this fallback.
        template.fromCache = json.optBoolean((SecondaryStringDecoder.decode(new byte[]{}, 124)), new Boolean((StringDecoder.decode(new byte[]{}, 99))).booleanValue());
        template.requestStartTime = json.optLong((SecondaryStringDecoder.decode(new byte[]{}, 235)));
        template.loadDataTime = json.optLong((SecondaryStringDecoder.decode(new byte[]{}, 132)));
        template.showStartTime = json.optLong((SecondaryStringDecoder.decode(new byte[]{}, 234)));
        template.addStartTime = json.optLong((SecondaryStringDecoder.decode(new byte[]{}, 62)));
        template.showTime = json.optLong((SecondaryStringDecoder.decode(new byte[]{}, 134)));
        template.notNetworkRequest = json.optBoolean((SecondaryStringDecoder.decode(new byte[]{}, 220)));
        template.downloadDuration = json.optLong((SecondaryStringDecoder.decode(new byte[]{}, 13)));
        template.adLoadTotalTime = json.optLong((StringDecoder.decode(new byte[]{}, 37)));
        template.adShowStartTimeStamp = json.optLong((SecondaryStringDecoder.decode(new byte[]{}, 189)));
        template.mAdStatusInfo = new AdStatusInfo();
        template.mAdStatusInfo.parseJson(json.optJSONObject((SecondaryStringDecoder.decode(new byte[]{}, 96))));
        template.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
        template.adVideoPreCacheConfig.parseJson(json.optJSONObject((SecondaryStringDecoder.decode(new byte[]{}, 223))));
        template.isNativeRewardPreview = json.optBoolean((StringDecoder.decode(new byte[]{}, 198)));
        template.mInstallApkFromSDK = json.optBoolean((SecondaryStringDecoder.decode(new byte[]{}, 30)));
        template.mInstallApkFormUser = json.optBoolean((StringDecoder.decode(new byte[]{}, 128)));
        template.mClickOpenAppStore = json.optBoolean((SecondaryStringDecoder.decode(new byte[]{}, 41)));
        template.mDataLoadTraceElement = json.optString((SecondaryStringDecoder.decode(new byte[]{}, 10)));
        if (JSONObject.NULL.toString().equals(template.mDataLoadTraceElement)) {
            template.mDataLoadTraceElement = "";
        }
        template.mDataCacheTraceElement = json.optString((SecondaryStringDecoder.decode(new byte[]{}, 64)));
        if (JSONObject.NULL.toString().equals(template.mDataCacheTraceElement)) {
            template.mDataCacheTraceElement = "";
        }
        // The integer fallback comes from new Integer on a decoded string, which throws
        // NumberFormatException for text that is not a valid int.
        template.downLoadType = json.optInt((StringDecoder.decode(new byte[]{}, 174)), new Integer((SecondaryStringDecoder.decode(new byte[]{}, 207))).intValue());
    }

    /**
     * Writes the template into json, or into a new JSONObject when json is null, and returns
     * whichever object received the values. A caller-supplied object is changed in place, and any
     * key this method skips keeps whatever value that object already had.
     */
    private static JSONObject writeToJson(AdTemplate template, JSONObject json) {
        JSONObject result = json;
        if (json == null) {
            result = new JSONObject();
        }
        // Strings are written only when they are non-null and non-empty. This mirrors
        // readFromJson, which maps a missing key to "" anyway.
        if ((template.mOriginJString != null) && (!template.mOriginJString.equals(""))) {
            JsonUtils.putValue(result, (SecondaryStringDecoder.decode(new byte[]{}, 177)), template.mOriginJString);
        }
        // Numbers and booleans are skipped when they are 0 or false. An absent key reads back as 0
        // or false through optInt, optLong and optBoolean, so a reader using those lookups loses
        // nothing. Example: posId 0 adds no key, while posId 42 adds one with the value 42.
        if (template.posId != 0L) {
            JsonUtils.putValue(result, (SecondaryStringDecoder.decode(new byte[]{}, 170)), template.posId);
        }
        if (template.adStyle != 0) {
            JsonUtils.putValue(result, (SecondaryStringDecoder.decode(new byte[]{}, 128)), template.adStyle);
        }
        if (template.type != 0) {
            JsonUtils.putValue(result, (StringDecoder.decode(new byte[]{}, 50)), template.type);
        }
        if (template.subType != 0) {
            JsonUtils.putValue(result, (StringDecoder.decode(new byte[]{}, 237)), template.subType);
        }
        if (template.defaultType != 0) {
            JsonUtils.putValue(result, (StringDecoder.decode(new byte[]{}, 98)), template.defaultType);
        }
        if (template.contentType != 0) {
            JsonUtils.putValue(result, (StringDecoder.decode(new byte[]{}, 79)), template.contentType);
        }
        // The ad list is handed to JsonUtils.putValue unconditionally, even when it is empty or
        // null. How the list is turned into JSON is up to that helper.
        JsonUtils.putValue(result, (StringDecoder.decode(new byte[]{}, 231)), template.adInfoList);
        if ((template.impAdExtra != null) && (!template.impAdExtra.equals(""))) {
            JsonUtils.putValue(result, (SecondaryStringDecoder.decode(new byte[]{}, 32)), template.impAdExtra);
        }
        if (template.llsid != 0L) {
            JsonUtils.putValue(result, (SecondaryStringDecoder.decode(new byte[]{}, 188)), template.llsid);
        }
        // Boolean flags like this one appear in the output only when true.
        if (template.mIsFromContent) {
            JsonUtils.putValue(result, (StringDecoder.decode(new byte[]{}, 155)), template.mIsFromContent);
        }
        if ((template.extra != null) && (!template.extra.equals(""))) {
            JsonUtils.putValue(result, (SecondaryStringDecoder.decode(new byte[]{}, 52)), template.extra);
        }
        if ((template.mUniqueId != null) && (!template.mUniqueId.equals(""))) {
            JsonUtils.putValue(result, (SecondaryStringDecoder.decode(new byte[]{}, 183)), template.mUniqueId);
        }
        if (template.mBidEcpm != 0L) {
            JsonUtils.putValue(result, (SecondaryStringDecoder.decode(new byte[]{}, 223)), template.mBidEcpm);
        }
        // Nested models go through JsonUtils.putModel with no check here, so a null model field is
        // passed straight to that helper.
        JsonUtils.putModel(result, (SecondaryStringDecoder.decode(new byte[]{}, 152)), template.mAdScene);
        if (template.realShowType != 0) {
            JsonUtils.putValue(result, (SecondaryStringDecoder.decode(new byte[]{}, 231)), template.realShowType);
        }
        if (template.mInitVoiceStatus != 0) {
            JsonUtils.putValue(result, (StringDecoder.decode(new byte[]{}, 93)), template.mInitVoiceStatus);
        }
        if (template.mMediaPlayerType != 0) {
            JsonUtils.putValue(result, (SecondaryStringDecoder.decode(new byte[]{}, 15)), template.mMediaPlayerType);
        }
        JsonUtils.putModel(result, (SecondaryStringDecoder.decode(new byte[]{}, 90)), template.mVideoPlayerStatus);
        // These two times are written even when 0, because readFromJson's fallback for them is a
        // parsed value rather than 0. If 0 were skipped, a later read would return that fallback
        // instead. Example: a mOutClickTimeParam of 0 is stored as 0 and read back as 0.
        JsonUtils.putValue(result, (StringDecoder.decode(new byte[]{}, 31)), template.mOutClickTimeParam);
        JsonUtils.putValue(result, (SecondaryStringDecoder.decode(new byte[]{}, 215)), template.mVisibleTimeParam);
        if (template.mIsLeftSlipStatus != 0) {
            JsonUtils.putValue(result, (SecondaryStringDecoder.decode(new byte[]{}, 209)), template.mIsLeftSlipStatus);
        }
        if (template.mPhotoResponseType != 0) {
            JsonUtils.putValue(result, (SecondaryStringDecoder.decode(new byte[]{}, 75)), template.mPhotoResponseType);
        }
        JsonUtils.putModel(result, (StringDecoder.decode(new byte[]{}, 3)), template.mPageInfo);
        // Written even when false, since its read fallback comes from decoded text and may be
        // true.
        JsonUtils.putValue(result, (SecondaryStringDecoder.decode(new byte[]{}, 167)), template.mIsForceJumpLandingPage);
        if (template.mIsAudioEnable) {
            JsonUtils.putValue(result, (SecondaryStringDecoder.decode(new byte[]{}, 224)), template.mIsAudioEnable);
        }
        if (template.mRewardVerifyCalled) {
            JsonUtils.putValue(result, (StringDecoder.decode(new byte[]{}, 215)), template.mRewardVerifyCalled);
        }
        if (template.isWebViewDownload) {
            JsonUtils.putValue(result, (StringDecoder.decode(new byte[]{}, 66)), template.isWebViewDownload);
        }
        if (template.watched) {
            JsonUtils.putValue(result, (SecondaryStringDecoder.decode(new byte[]{}, 105)), template.watched);
        }
        if (template.swipeAngle != 0) {
            JsonUtils.putValue(result, (StringDecoder.decode(new byte[]{}, 244)), template.swipeAngle);
        }
        if (template.converted) {
            JsonUtils.putValue(result, (SecondaryStringDecoder.decode(new byte[]{}, 215)), template.converted);
        }
        // Written unconditionally like the flag above, so a false value survives a round trip
        // whatever the decoded read fallback is.
        JsonUtils.putValue(result, (StringDecoder.decode(new byte[]{}, 182)), template.fromCache);
        if (template.requestStartTime != 0L) {
            JsonUtils.putValue(result, (SecondaryStringDecoder.decode(new byte[]{}, 74)), template.requestStartTime);
        }
        if (template.loadDataTime != 0L) {
            JsonUtils.putValue(result, (SecondaryStringDecoder.decode(new byte[]{}, 39)), template.loadDataTime);
        }
        if (template.showStartTime != 0L) {
            JsonUtils.putValue(result, (StringDecoder.decode(new byte[]{}, 154)), template.showStartTime);
        }
        if (template.addStartTime != 0L) {
            JsonUtils.putValue(result, (SecondaryStringDecoder.decode(new byte[]{}, 122)), template.addStartTime);
        }
        if (template.showTime != 0L) {
            JsonUtils.putValue(result, (StringDecoder.decode(new byte[]{}, 145)), template.showTime);
        }
        if (template.notNetworkRequest) {
            JsonUtils.putValue(result, (SecondaryStringDecoder.decode(new byte[]{}, 170)), template.notNetworkRequest);
        }
        if (template.downloadDuration != 0L) {
            JsonUtils.putValue(result, (StringDecoder.decode(new byte[]{}, 172)), template.downloadDuration);
        }
        if (template.adLoadTotalTime != 0L) {
            JsonUtils.putValue(result, (StringDecoder.decode(new byte[]{}, 181)), template.adLoadTotalTime);
        }
        if (template.adShowStartTimeStamp != 0L) {
            JsonUtils.putValue(result, (StringDecoder.decode(new byte[]{}, 105)), template.adShowStartTimeStamp);
        }
        // Status info and the pre-cache config are nested the same way as the scene and page info
        // above.
        JsonUtils.putModel(result, (StringDecoder.decode(new byte[]{}, 153)), template.mAdStatusInfo);
        JsonUtils.putModel(result, (StringDecoder.decode(new byte[]{}, 245)), template.adVideoPreCacheConfig);
        if (template.isNativeRewardPreview) {
            JsonUtils.putValue(result, (SecondaryStringDecoder.decode(new byte[]{}, 52)), template.isNativeRewardPreview);
        }
        if (template.mInstallApkFromSDK) {
            JsonUtils.putValue(result, (StringDecoder.decode(new byte[]{}, 62)), template.mInstallApkFromSDK);
        }
        if (template.mInstallApkFormUser) {
            JsonUtils.putValue(result, (StringDecoder.decode(new byte[]{}, 40)), template.mInstallApkFormUser);
        }
        if (template.mClickOpenAppStore) {
            JsonUtils.putValue(result, (StringDecoder.decode(new byte[]{}, 227)), template.mClickOpenAppStore);
        }
        if ((template.mDataLoadTraceElement != null) && (!template.mDataLoadTraceElement.equals(""))) {
            JsonUtils.putValue(result, (SecondaryStringDecoder.decode(new byte[]{}, 7)), template.mDataLoadTraceElement);
        }
        if ((template.mDataCacheTraceElement != null) && (!template.mDataCacheTraceElement.equals(""))) {
            JsonUtils.putValue(result, (StringDecoder.decode(new byte[]{}, 252)), template.mDataCacheTraceElement);
        }
        // downLoadType is always written, because a missing key would read back as readFromJson's
        // parsed fallback instead of the stored value.
        JsonUtils.putValue(result, (StringDecoder.decode(new byte[]{}, 105)), template.downLoadType);
        // Returns the object that was filled, which is the caller's own json when one was passed.
        return result;
    }

    /**
     * Casts to AdTemplate without a check, so any other JsonModel makes this throw
     * ClassCastException before anything is read.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFromJson((AdTemplate) model, json);
    }

    /**
     * The same unchecked cast applies here. The result is the filled object from writeToJson,
     * which is a new one when json is null.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((AdTemplate) model, json);
    }
}
