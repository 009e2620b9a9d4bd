/*
 * Converts an AdInfo model to and from an org.json JSONObject. The public parseJson and toJson
 * entry points cast the model and hand it to two private static routines. One reads every field
 * from the object and fills nested models through their own parseJson. The other writes the fields
 * back through JsonUtils. Reading gives each nested part a fresh instance before filling it, while
 * writing leaves out scalar fields that hold their default of zero, false or an empty string. The
 * class has no fields, so all state lives in the AdInfo passed in.
 */
package com.kwad.sdk.core.json.parser;

import guard.strings.runtime.codec.impl.Decoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.guard.text.codec.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdInfoJsonParser2 implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    // The cast throws ClassCastException when the model is not an AdInfo, because no type check is
    // made first.
    parseAdInfo((AdInfo)jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    // Returns the object it was given with the fields added, or a new JSONObject when json is
    // null.
    return buildAdInfoJson((AdInfo)jsonModel, json);
  }

  /**
   * Overwrites the model's fields from jsonObject. A null object leaves the model exactly as it
   * was, because the early return comes before any assignment.
   */
  private static void parseAdInfo(AdInfo adInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // Each nested model gets a new instance before its parseJson call. So after a parse these
    // fields are non-null even when the key is absent and optJSONObject yields null.
    adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
    adInfo.adBaseInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 31)));

    adInfo.advertiserInfo = new AdInfo.AdvertiserInfo();
    adInfo.advertiserInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 209)));

    adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
    adInfo.adConversionInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 22)));

    adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
    adInfo.adMaterialInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 53)));

    // The list is replaced rather than appended to, so parsing twice does not pile up entries.
    // When the array key is absent, the list stays empty instead of null.
    adInfo.adTrackInfoList = new ArrayList<>();
    JSONArray adTrackInfoListArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 199));
    if (adTrackInfoListArray != null) {
      // Entries keep the array's index order. An element that is not an object reaches
      // AdTrackInfo.parseJson as null from optJSONObject and is still added, so the list length
      // always equals the array length.
      for (int i = 0; i < adTrackInfoListArray.length(); ++i) {
        AdInfo.AdTrackInfo info = new AdInfo.AdTrackInfo();
        info.parseJson(adTrackInfoListArray.optJSONObject(i));
        adInfo.adTrackInfoList.add(info);
      }
    }

    adInfo.downloadSafeInfo = new AdInfo.DownloadSafeInfo();
    adInfo.downloadSafeInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 133)));

    adInfo.unDownloadConf = new AdInfo.UnDownloadConf();
    adInfo.unDownloadConf.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 157)));

    // Absent or non-numeric keys fall back to 0 through optInt and optLong. buildAdInfoJson
    // likewise leaves zero values out, so zero acts as the not-set value in both directions.
    adInfo.status = jsonObject.optInt(Decoder.decode(new byte[]{}, 163));
    adInfo.progress = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 162));
    adInfo.soFarBytes = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 46));
    adInfo.totalBytes = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 161));

    adInfo.downloadFilePath = jsonObject.optString(StringDecoder.decode(new byte[]{}, 43));
    // optString renders a JSON null value as the text "null" rather than an empty string, so that
    // text is mapped back to "". A genuine string value "null" is cleared the same way.
    if (JSONObject.NULL.toString().equals(adInfo.downloadFilePath)) {
      adInfo.downloadFilePath = "";
    }

    adInfo.downloadId = jsonObject.optString(Decoder.decode(new byte[]{}, 83));
    if (JSONObject.NULL.toString().equals(adInfo.downloadId)) {
      adInfo.downloadId = "";
    }
    adInfo.mStartDownloadTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 51));

    // optBoolean gives false for an absent or non-boolean key, and buildAdInfoJson does not write
    // false flags back.
    adInfo.isAllowVideoAutoPlay = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 15));
    adInfo.ksUaPattern = jsonObject.optBoolean(Decoder.decode(new byte[]{}, 15));
    adInfo.unionMark = jsonObject.optBoolean(Decoder.decode(new byte[]{}, 123));

    adInfo.adPreloadInfo = new AdInfo.AdPreloadInfo();
    adInfo.adPreloadInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 102)));

    adInfo.adSplashInfo = new AdInfo.AdSplashInfo();
    adInfo.adSplashInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 51)));

    adInfo.adBannerInfo = new AdInfo.AdBannerInfo();
    adInfo.adBannerInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 129)));

    adInfo.adDrawInfo = new AdInfo.AdDrawInfo();
    adInfo.adDrawInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 239)));

    adInfo.adStyleInfo = new AdStyleInfo();
    adInfo.adStyleInfo.parseJson(jsonObject.optJSONObject(Decoder.decode(new byte[]{}, 144)));

    adInfo.adStyleInfo2 = new AdStyleInfo();
    adInfo.adStyleInfo2.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 37)));

    adInfo.adAggregateInfo = new AdInfo.AdAggregateInfo();
    adInfo.adAggregateInfo.parseJson(jsonObject.optJSONObject(Decoder.decode(new byte[]{}, 23)));

    adInfo.adRewardInfo = new AdInfo.AdRewardInfo();
    adInfo.adRewardInfo.parseJson(jsonObject.optJSONObject(Decoder.decode(new byte[]{}, 172)));

    // Same null-text handling as downloadFilePath, so serverExt is never left holding "null".
    adInfo.serverExt = jsonObject.optString(StringDecoder.decode(new byte[]{}, 175));
    if (JSONObject.NULL.toString().equals(adInfo.serverExt)) {
      adInfo.serverExt = "";
    }

    adInfo.adStyleConfInfo = new AdInfo.AdStyleConfInfo();
    adInfo.adStyleConfInfo.parseJson(jsonObject.optJSONObject(Decoder.decode(new byte[]{}, 55)));

    adInfo.fullScreenVideoInfo = new AdInfo.FullScreenVideoInfo();
    adInfo.fullScreenVideoInfo.parseJson(jsonObject.optJSONObject(Decoder.decode(new byte[]{}, 55)));

    adInfo.adFeedInfo = new AdInfo.AdFeedInfo();
    adInfo.adFeedInfo.parseJson(jsonObject.optJSONObject(Decoder.decode(new byte[]{}, 161)));

    adInfo.adInsertScreenInfo = new AdInfo.AdInsertScreenInfo();
    adInfo.adInsertScreenInfo.parseJson(jsonObject.optJSONObject(Decoder.decode(new byte[]{}, 166)));

    adInfo.adProductInfo = new AdProductInfo();
    adInfo.adProductInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 35)));

    // Like status and progress, this falls back to 0 when the key is missing.
    adInfo.ocpcActionType = jsonObject.optInt(Decoder.decode(new byte[]{}, 148));

    adInfo.adMatrixInfo = new AdMatrixInfo();
    adInfo.adMatrixInfo.parseJson(jsonObject.optJSONObject(Decoder.decode(new byte[]{}, 88)));

    // Last field read; it gets the same null-text check as the other strings.
    adInfo.trace = jsonObject.optString(StringDecoder.decode(new byte[]{}, 238));
    if (JSONObject.NULL.toString().equals(adInfo.trace)) {
      adInfo.trace = "";
    }
  }

  /**
   * Fills the given object in place, or a new one when json is null. Keys already present and not
   * written below are kept as they are.
   */
  private static JSONObject buildAdInfoJson(AdInfo adInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // Nested models and the track list are passed to JsonUtils with no null check here, so how a
    // null model or list is stored depends on JsonUtils.
    JsonUtils.putModel(json, Decoder.decode(new byte[]{}, 143), adInfo.adBaseInfo);
    JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 39), adInfo.advertiserInfo);
    JsonUtils.putModel(json, Decoder.decode(new byte[]{}, 99), adInfo.adConversionInfo);
    JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 85), adInfo.adMaterialInfo);
    JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 92), adInfo.adTrackInfoList);
    JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 236), adInfo.downloadSafeInfo);
    JsonUtils.putModel(json, Decoder.decode(new byte[]{}, 205), adInfo.unDownloadConf);

    // Scalars are written only when they differ from their defaults. For example, progress 0 adds
    // no key at all, and reading a missing key back with optInt yields 0 again.
    if (adInfo.status != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 124), adInfo.status);
    }
    if (adInfo.progress != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 45), adInfo.progress);
    }
    if (adInfo.soFarBytes != 0) {
      JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 49), adInfo.soFarBytes);
    }
    if (adInfo.totalBytes != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 191), adInfo.totalBytes);
    }
    // Strings are written only when non-null and non-empty. An empty downloadFilePath, which
    // parseAdInfo also produces from a JSON null, therefore leaves the key out.
    if (adInfo.downloadFilePath != null && !adInfo.downloadFilePath.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 68), adInfo.downloadFilePath);
    }
    if (adInfo.downloadId != null && !adInfo.downloadId.equals("")) {
      JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 20), adInfo.downloadId);
    }
    if (adInfo.mStartDownloadTime != 0) {
      JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 94), adInfo.mStartDownloadTime);
    }

    // Only true flags are written; a false flag produces no key.
    if (adInfo.isAllowVideoAutoPlay) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 99), adInfo.isAllowVideoAutoPlay);
    }
    if (adInfo.ksUaPattern) {
      JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 23), adInfo.ksUaPattern);
    }
    if (adInfo.unionMark) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 141), adInfo.unionMark);
    }

    // The second group of nested models is written unconditionally, like the first group.
    JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 196), adInfo.adPreloadInfo);
    JsonUtils.putModel(json, Decoder.decode(new byte[]{}, 11), adInfo.adSplashInfo);
    JsonUtils.putModel(json, Decoder.decode(new byte[]{}, 129), adInfo.adBannerInfo);
    JsonUtils.putModel(json, Decoder.decode(new byte[]{}, 81), adInfo.adDrawInfo);
    JsonUtils.putModel(json, Decoder.decode(new byte[]{}, 213), adInfo.adStyleInfo);
    JsonUtils.putModel(json, Decoder.decode(new byte[]{}, 202), adInfo.adStyleInfo2);
    JsonUtils.putModel(json, Decoder.decode(new byte[]{}, 94), adInfo.adAggregateInfo);
    JsonUtils.putModel(json, Decoder.decode(new byte[]{}, 145), adInfo.adRewardInfo);
    // serverExt follows the same non-null, non-empty rule as the download strings.
    if (adInfo.serverExt != null && !adInfo.serverExt.equals("")) {
      JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 86), adInfo.serverExt);
    }

    JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 212), adInfo.adStyleConfInfo);
    JsonUtils.putModel(json, Decoder.decode(new byte[]{}, 3), adInfo.fullScreenVideoInfo);
    JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 246), adInfo.adFeedInfo);
    JsonUtils.putModel(json, Decoder.decode(new byte[]{}, 44), adInfo.adInsertScreenInfo);
    JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 97), adInfo.adProductInfo);
    // ocpcActionType follows the same zero-skip rule as the download counters.
    if (adInfo.ocpcActionType != 0) {
      JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 144), adInfo.ocpcActionType);
    }
    JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 151), adInfo.adMatrixInfo);
    // trace is the last value written and is skipped when null or empty.
    if (adInfo.trace != null && !adInfo.trace.equals("")) {
      JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 13), adInfo.trace);
    }
    // Returns the same instance that was passed in whenever it was non-null, so a caller can keep
    // using its own object.
    return json;
  }
}
