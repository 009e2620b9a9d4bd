/*
 * Maps a photo's base information (ids, titles, share link, watermark settings, counters,
 * timestamps and flags) between PhotoInfo.BaseInfo and a JSONObject. parseJson and toJson cast the
 * model and delegate to readBaseInfo and writeBaseInfo. Reading pulls each field with an opt
 * getter, so absent keys become 0, false or an empty string. Writing mirrors this by leaving out
 * fields that hold those values. The two watermark fields are the exception: they have their own
 * read defaults and are always written.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.decode.support.impl.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.textguard.runtime.decode.TextDecoder;

import org.json.JSONObject;

public final class PhotoBaseInfoJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    // A model of another type throws ClassCastException; a null JSONObject is a no-op that keeps
    // existing field values.
    readBaseInfo((PhotoInfo.BaseInfo) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return writeBaseInfo((PhotoInfo.BaseInfo) jsonModel, json);
  }

  private static void readBaseInfo(PhotoInfo.BaseInfo sdkAppInfo,
                                   JSONObject sdkAppInfoJson) {
    if (sdkAppInfoJson == null) {
      return;
    }
    // optLong returns 0 when photoId is absent or not numeric.
    sdkAppInfo.photoId = sdkAppInfoJson
        .optLong(TextDecoder.decode(new byte[]{}, 171));
    sdkAppInfo.sdkExtraData = sdkAppInfoJson
        .optString(StringDecoder.decode(new byte[]{}, 176));
    // A JSON null literal is stored as an empty string
    if (JSONObject.NULL.toString().equals(sdkAppInfo.sdkExtraData)) {
      sdkAppInfo.sdkExtraData = "";
    }
    sdkAppInfo.title = sdkAppInfoJson
        .optString(TextDecoder.decode(new byte[]{}, 190));
    if (JSONObject.NULL.toString().equals(sdkAppInfo.title)) {
      sdkAppInfo.title = "";
    }
    // Both size fields read as 0 when absent, which writeBaseInfo treats as unset.
    sdkAppInfo.photoDescribeSize = sdkAppInfoJson
        .optInt(TextDecoder.decode(new byte[]{}, 23));
    sdkAppInfo.photoTitleSize = sdkAppInfoJson
        .optInt(TextDecoder.decode(new byte[]{}, 52));
    sdkAppInfo.shareUrl = sdkAppInfoJson
        .optString(StringDecoder.decode(new byte[]{}, 60));
    if (JSONObject.NULL.toString().equals(sdkAppInfo.shareUrl)) {
      sdkAppInfo.shareUrl = "";
    }
    // Defaults are parsed from encoded numeric strings
    sdkAppInfo.waterMarkPosition = sdkAppInfoJson.optInt(
        TextDecoder.decode(new byte[]{}, 137),
        new Integer(TextDecoder.decode(new byte[]{}, 153)).intValue());
    // If a decoded default is not a valid number, the Long constructor here, like the Integer one
    // above, throws NumberFormatException and parsing stops with the later fields unread.
    sdkAppInfo.waterMarkShowDuration = sdkAppInfoJson.optLong(
        TextDecoder.decode(new byte[]{}, 116),
        new Long(TextDecoder.decode(new byte[]{}, 85)).longValue());
    sdkAppInfo.recoExt = sdkAppInfoJson
        .optString(StringDecoder.decode(new byte[]{}, 81));
    if (JSONObject.NULL.toString().equals(sdkAppInfo.recoExt)) {
      sdkAppInfo.recoExt = "";
    }
    // The counters and createTime default to 0 when missing.
    sdkAppInfo.likeCount = sdkAppInfoJson
        .optLong(StringDecoder.decode(new byte[]{}, 5));
    sdkAppInfo.commentCount = sdkAppInfoJson
        .optLong(StringDecoder.decode(new byte[]{}, 236));
    sdkAppInfo.viewCount = sdkAppInfoJson
        .optLong(StringDecoder.decode(new byte[]{}, 232));
    sdkAppInfo.createTime = sdkAppInfoJson
        .optLong(TextDecoder.decode(new byte[]{}, 111));
    // videoDesc gets the same null handling as the other strings, so a stored "null" string also
    // becomes empty.
    sdkAppInfo.videoDesc = sdkAppInfoJson
        .optString(StringDecoder.decode(new byte[]{}, 244));
    if (JSONObject.NULL.toString().equals(sdkAppInfo.videoDesc)) {
      sdkAppInfo.videoDesc = "";
    }
    sdkAppInfo.playTimes = sdkAppInfoJson
        .optLong(TextDecoder.decode(new byte[]{}, 124));
    sdkAppInfo.videoUrlCacheTime = sdkAppInfoJson
        .optLong(StringDecoder.decode(new byte[]{}, 98));
    sdkAppInfo.contentSourceType = sdkAppInfoJson
        .optInt(StringDecoder.decode(new byte[]{}, 82));
    // optBoolean also accepts the strings "true" and "false" in any case; anything else reads as
    // false.
    sdkAppInfo.toolbarDisable = sdkAppInfoJson
        .optBoolean(TextDecoder.decode(new byte[]{}, 100));
  }

  private static JSONObject writeBaseInfo(PhotoInfo.BaseInfo baseInfo,
                                          JSONObject toJson) {
    // A null target means a new object is built; a given object is updated in place and returned.
    if (toJson == null) {
      toJson = new JSONObject();
    }
    long photoId = baseInfo.photoId;
    // Zero ids are left out, so reading the output back gives 0 again through optLong.
    if (photoId != 0) {
      JsonUtils.putValue(toJson, TextDecoder.decode(new byte[]{}, 154), photoId);
    }
    String sdkExtraData = baseInfo.sdkExtraData;
    // Strings are written only when non-null and non-empty; readBaseInfo restores absent ones as
    // empty strings.
    if (sdkExtraData != null && !sdkExtraData.equals("")) {
      JsonUtils.putValue(toJson, StringDecoder.decode(new byte[]{}, 99),
          baseInfo.sdkExtraData);
    }
    String title = baseInfo.title;
    if (title != null && !title.equals("")) {
      JsonUtils.putValue(toJson, TextDecoder.decode(new byte[]{}, 62),
          baseInfo.title);
    }
    int photoDescribeSize = baseInfo.photoDescribeSize;
    if (photoDescribeSize != 0) {
      JsonUtils.putValue(toJson, StringDecoder.decode(new byte[]{}, 27), photoDescribeSize);
    }
    int photoTitleSize = baseInfo.photoTitleSize;
    if (photoTitleSize != 0) {
      JsonUtils.putValue(toJson, StringDecoder.decode(new byte[]{}, 97), photoTitleSize);
    }
    String shareUrl = baseInfo.shareUrl;
    if (shareUrl != null && !shareUrl.equals("")) {
      JsonUtils.putValue(toJson, StringDecoder.decode(new byte[]{}, 166),
          baseInfo.shareUrl);
    }
    // The watermark fields are written unconditionally because readBaseInfo falls back to decoded
    // defaults for missing keys, so omitting a zero would read back as that default instead of
    // zero.
    JsonUtils.putValue(toJson, TextDecoder.decode(new byte[]{}, 47),
        baseInfo.waterMarkPosition);
    JsonUtils.putValue(toJson, TextDecoder.decode(new byte[]{}, 172),
        baseInfo.waterMarkShowDuration);
    String recoExt = baseInfo.recoExt;
    if (recoExt != null && !recoExt.equals("")) {
      JsonUtils.putValue(toJson, StringDecoder.decode(new byte[]{}, 231),
          baseInfo.recoExt);
    }
    // Each counter is skipped at 0; for example, a likeCount of 12 is written, while a likeCount
    // of 0 is omitted and reads back as 0.
    long likeCount = baseInfo.likeCount;
    if (likeCount != 0) {
      JsonUtils.putValue(toJson, TextDecoder.decode(new byte[]{}, 234), likeCount);
    }
    long commentCount = baseInfo.commentCount;
    if (commentCount != 0) {
      JsonUtils.putValue(toJson, StringDecoder.decode(new byte[]{}, 145), commentCount);
    }
    long viewCount = baseInfo.viewCount;
    if (viewCount != 0) {
      JsonUtils.putValue(toJson, StringDecoder.decode(new byte[]{}, 195), viewCount);
    }
    long createTime = baseInfo.createTime;
    if (createTime != 0) {
      JsonUtils.putValue(toJson, TextDecoder.decode(new byte[]{}, 98), createTime);
    }
    String videoDesc = baseInfo.videoDesc;
    if (videoDesc != null && !videoDesc.equals("")) {
      JsonUtils.putValue(toJson, StringDecoder.decode(new byte[]{}, 77),
          baseInfo.videoDesc);
    }
    long playTimes = baseInfo.playTimes;
    if (playTimes != 0) {
      JsonUtils.putValue(toJson, StringDecoder.decode(new byte[]{}, 0), playTimes);
    }
    long videoUrlCacheTime = baseInfo.videoUrlCacheTime;
    if (videoUrlCacheTime != 0) {
      JsonUtils.putValue(toJson, TextDecoder.decode(new byte[]{}, 44), videoUrlCacheTime);
    }
    int contentSourceType = baseInfo.contentSourceType;
    if (contentSourceType != 0) {
      JsonUtils.putValue(toJson, StringDecoder.decode(new byte[]{}, 99), contentSourceType);
    }
    boolean toolbarDisable = baseInfo.toolbarDisable;
    // Only true is written; false is what optBoolean returns for a missing key.
    if (toolbarDisable) {
      JsonUtils.putValue(toJson, TextDecoder.decode(new byte[]{}, 224), toolbarDisable);
    }
    return toJson;
  }

}
