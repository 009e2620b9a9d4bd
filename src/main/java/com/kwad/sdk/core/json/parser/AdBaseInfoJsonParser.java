/*
 * Converts an ad's base-info model to and from a JSON object, one field at a time. The two
 * interface methods cast the generic model and hand it to a static reader or a static writer, and
 * every JSON key comes from a decrypt or decode call at run time. Reading fills absent keys with
 * the org.json defaults (0, false or an empty string) and builds fresh nested objects and a fresh
 * list. Writing mostly leaves out fields that hold those defaults, so such values are simply
 * absent from the output; the nested objects, the image list, the AB parameters and the four cache
 * settings are always written.
 */
package com.kwad.sdk.core.json.parser;

import static com.strings.runtime.text.StringDecoder.decode;
import static strings.runtime.cipher.impl.StringCipher.decrypt;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields, and all work happens in the two static helpers, so an instance keeps no state
 * between calls.
 */
public final class AdBaseInfoJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    // The model must be an AdInfo.AdBaseInfo, or the cast throws ClassCastException before any
    // field is read.
    parseAdBaseInfo((AdInfo.AdBaseInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    // Returns the writer's result, which is the caller's own object when one was passed and a new
    // object otherwise.
    return toAdBaseInfoJson((AdInfo.AdBaseInfo) jsonModel, jsonObject);
  }

  /**
   * Overwrites the model's fields in place from the given JSON, and each key is read
   * independently. A wrong-typed value such as a non-numeric string falls back to the opt method's
   * default rather than failing.
   */
  private static void parseAdBaseInfo(AdInfo.AdBaseInfo adBaseInfo, JSONObject jsonObject) {
    // A null JSON object leaves every field of the model unchanged, including any values from an
    // earlier parse.
    if (jsonObject == null) {
      return;
    }
    // optLong returns 0 when the key is absent or its value cannot be turned into a number, so a
    // missing id and a literal 0 cannot be told apart.
    adBaseInfo.creativeId = jsonObject.optLong(decrypt(new byte[]{}, 242));
    adBaseInfo.adSourceType = jsonObject.optInt(decrypt(new byte[]{}, 189));
    adBaseInfo.liveStreamId = jsonObject.optString(decrypt(new byte[]{}, 152));
    // JSONObject.NULL.toString() is "null", so both a JSON null and a literal "null" string become
    // "". The same normalization follows every optString call in this method.
    if (JSONObject.NULL.toString().equals(adBaseInfo.liveStreamId))
      adBaseInfo.liveStreamId = "";
    adBaseInfo.roiType = jsonObject.optInt(decrypt(new byte[]{}, 20));
    adBaseInfo.liveDisplayWatchingCount = jsonObject.optLong(decode(new byte[]{}, 16));
    adBaseInfo.universeLiveType = jsonObject.optInt(decode(new byte[]{}, 181));
    adBaseInfo.viewCount = jsonObject.optLong(decode(new byte[]{}, 44));
    adBaseInfo.sdkExtraData = jsonObject.optString(decrypt(new byte[]{}, 28));
    if (JSONObject.NULL.toString().equals(adBaseInfo.sdkExtraData))
      adBaseInfo.sdkExtraData = "";
    adBaseInfo.adDescription = jsonObject.optString(decrypt(new byte[]{}, 84));
    if (JSONObject.NULL.toString().equals(adBaseInfo.adDescription))
      adBaseInfo.adDescription = "";
    adBaseInfo.installAppLabel = jsonObject.optString(decode(new byte[]{}, 151));
    if (JSONObject.NULL.toString().equals(adBaseInfo.installAppLabel))
      adBaseInfo.installAppLabel = "";
    adBaseInfo.openAppLabel = jsonObject.optString(decode(new byte[]{}, 126));
    if (JSONObject.NULL.toString().equals(adBaseInfo.openAppLabel))
      adBaseInfo.openAppLabel = "";
    adBaseInfo.adMarkIcon = jsonObject.optString(decrypt(new byte[]{}, 12));
    if (JSONObject.NULL.toString().equals(adBaseInfo.adMarkIcon))
      adBaseInfo.adMarkIcon = "";
    adBaseInfo.adGrayMarkIcon = jsonObject.optString(decode(new byte[]{}, 222));
    if (JSONObject.NULL.toString().equals(adBaseInfo.adGrayMarkIcon))
      adBaseInfo.adGrayMarkIcon = "";
    adBaseInfo.adSourceDescription = jsonObject.optString(decrypt(new byte[]{}, 186));
    if (JSONObject.NULL.toString().equals(adBaseInfo.adSourceDescription))
      adBaseInfo.adSourceDescription = "";
    adBaseInfo.adOperationType = jsonObject.optInt(decrypt(new byte[]{}, 125));
    adBaseInfo.adActionDescription = jsonObject.optString(decrypt(new byte[]{}, 92));
    if (JSONObject.NULL.toString().equals(adBaseInfo.adActionDescription))
      adBaseInfo.adActionDescription = "";
    adBaseInfo.adActionBarColor = jsonObject.optString(decode(new byte[]{}, 252));
    if (JSONObject.NULL.toString().equals(adBaseInfo.adActionBarColor))
      adBaseInfo.adActionBarColor = "";
    adBaseInfo.adShowDuration = jsonObject.optInt(decode(new byte[]{}, 92));
    adBaseInfo.appName = jsonObject.optString(decrypt(new byte[]{}, 48));
    if (JSONObject.NULL.toString().equals(adBaseInfo.appName))
      adBaseInfo.appName = "";
    adBaseInfo.realAppName = jsonObject.optString(decrypt(new byte[]{}, 113));
    if (JSONObject.NULL.toString().equals(adBaseInfo.realAppName))
      adBaseInfo.realAppName = "";
    adBaseInfo.appIconUrl = jsonObject.optString(decrypt(new byte[]{}, 32));
    if (JSONObject.NULL.toString().equals(adBaseInfo.appIconUrl))
      adBaseInfo.appIconUrl = "";
    adBaseInfo.appPackageName = jsonObject.optString(decode(new byte[]{}, 72));
    if (JSONObject.NULL.toString().equals(adBaseInfo.appPackageName))
      adBaseInfo.appPackageName = "";
    adBaseInfo.appScore = jsonObject.optInt(decrypt(new byte[]{}, 102));
    adBaseInfo.appDownloadCountDesc = jsonObject.optString(decrypt(new byte[]{}, 142));
    if (JSONObject.NULL.toString().equals(adBaseInfo.appDownloadCountDesc))
      adBaseInfo.appDownloadCountDesc = "";
    adBaseInfo.appCategory = jsonObject.optString(decode(new byte[]{}, 91));
    if (JSONObject.NULL.toString().equals(adBaseInfo.appCategory))
      adBaseInfo.appCategory = "";
    adBaseInfo.appVersion = jsonObject.optString(decode(new byte[]{}, 193));
    if (JSONObject.NULL.toString().equals(adBaseInfo.appVersion))
      adBaseInfo.appVersion = "";
    adBaseInfo.corporationName = jsonObject.optString(decrypt(new byte[]{}, 248));
    if (JSONObject.NULL.toString().equals(adBaseInfo.corporationName))
      adBaseInfo.corporationName = "";
    adBaseInfo.packageSize = jsonObject.optLong(decode(new byte[]{}, 92));
    // The list is replaced even when the array key is absent. The model therefore ends with an
    // empty list rather than null, and any earlier entries are dropped.
    adBaseInfo.appImageUrl = new ArrayList();
    JSONArray jsonArray = jsonObject.optJSONArray(decrypt(new byte[]{}, 114));
    if (jsonArray != null)
      for (int i = 0; ; i++) {
        // Stops at the array's length, so an empty array adds nothing and the list stays empty.
        if (i >= jsonArray.length())
          break;
        // Each element is cast straight to String. A number, nested object or JSON null element
        // throws ClassCastException out of the method, and fields after this point keep their old
        // values.
        adBaseInfo.appImageUrl.add((String) jsonArray.opt(i));
      }
    // A fresh MaterialSize is made on every parse. It receives optJSONObject's result, which is
    // null when the key is missing or its value is not an object.
    adBaseInfo.appImageSize = new AdInfo.MaterialSize();
    adBaseInfo.appImageSize.parseJson(jsonObject.optJSONObject(decrypt(new byte[]{}, 171)));
    adBaseInfo.appDescription = jsonObject.optString(decode(new byte[]{}, 180));
    if (JSONObject.NULL.toString().equals(adBaseInfo.appDescription))
      adBaseInfo.appDescription = "";
    adBaseInfo.enableSkipAd = jsonObject.optInt(decode(new byte[]{}, 120));
    // The fallback is made by parsing the string from the decrypt call as a decimal integer. It is
    // used only when the key is absent or not numeric, and a non-numeric fallback string throws
    // NumberFormatException.
    adBaseInfo.adCacheSwitch = jsonObject.optInt(decode(new byte[]{}, 94), new Integer(decrypt(new byte[]{}, 230)).intValue());
    // This field and the next two follow the same pattern, with the fallback parsed as a Long or
    // an Integer from a decoded string instead of defaulting to 0.
    adBaseInfo.adCacheSecond = jsonObject.optLong(decode(new byte[]{}, 76), new Long(decode(new byte[]{}, 126)).longValue());
    adBaseInfo.adCacheStrategy = jsonObject.optInt(decode(new byte[]{}, 186), new Integer(decrypt(new byte[]{}, 230)).intValue());
    adBaseInfo.adCacheSize = jsonObject.optInt(decode(new byte[]{}, 62), new Integer(decode(new byte[]{}, 246)).intValue());
    // Unlike the four cache settings above, these counts use optInt's plain default of 0.
    adBaseInfo.adRolloutSize = jsonObject.optInt(decrypt(new byte[]{}, 142));
    adBaseInfo.skipSecond = jsonObject.optInt(decrypt(new byte[]{}, 107));
    adBaseInfo.ecpm = jsonObject.optInt(decode(new byte[]{}, 119));
    adBaseInfo.videoPlayedNS = jsonObject.optString(decode(new byte[]{}, 91));
    if (JSONObject.NULL.toString().equals(adBaseInfo.videoPlayedNS))
      adBaseInfo.videoPlayedNS = "";
    adBaseInfo.videoPlayedNSConfig = jsonObject.optString(decrypt(new byte[]{}, 48));
    if (JSONObject.NULL.toString().equals(adBaseInfo.videoPlayedNSConfig))
      adBaseInfo.videoPlayedNSConfig = "";
    adBaseInfo.productName = jsonObject.optString(decode(new byte[]{}, 222));
    if (JSONObject.NULL.toString().equals(adBaseInfo.productName))
      adBaseInfo.productName = "";
    // A new ABParams is made before the parse. If parsing fails partway, the model still holds
    // this instance, never the previous one.
    adBaseInfo.mABParams = new ABParams();
    try {
      // The AB parameters arrive as JSON text inside a string value, not as a nested object. An
      // absent key yields "", and new JSONObject("") throws JSONException, which the catch below
      // absorbs.
      adBaseInfo.mABParams.parseJson(new JSONObject(jsonObject.optString(decode(new byte[]{}, 38))));
    } catch (Exception exception) {
      // missing or malformed AB params leave the defaults in place
    }
    adBaseInfo.showUrl = jsonObject.optString(decode(new byte[]{}, 229));
    if (JSONObject.NULL.toString().equals(adBaseInfo.showUrl))
      adBaseInfo.showUrl = "";
    adBaseInfo.clickUrl = jsonObject.optString(decode(new byte[]{}, 40));
    if (JSONObject.NULL.toString().equals(adBaseInfo.clickUrl))
      adBaseInfo.clickUrl = "";
    adBaseInfo.convUrl = jsonObject.optString(decode(new byte[]{}, 73));
    if (JSONObject.NULL.toString().equals(adBaseInfo.convUrl))
      adBaseInfo.convUrl = "";
    adBaseInfo.adAttributeType = jsonObject.optInt(decrypt(new byte[]{}, 190));
    // Same pattern as the image size: a new H5Config receives the nested object, or null when the
    // key is missing.
    adBaseInfo.apiExpParam = new AdInfo.H5Config();
    adBaseInfo.apiExpParam.parseJson(jsonObject.optJSONObject(decrypt(new byte[]{}, 239)));
    adBaseInfo.taskType = jsonObject.optInt(decrypt(new byte[]{}, 20));
    adBaseInfo.campaignType = jsonObject.optInt(decrypt(new byte[]{}, 180));
    adBaseInfo.itemType = jsonObject.optInt(decrypt(new byte[]{}, 134));
    adBaseInfo.industryFirstLevelId = jsonObject.optInt(decode(new byte[]{}, 73));
    // optBoolean accepts a JSON boolean or the strings "true" and "false" in any case. Anything
    // else, including a missing key, gives false.
    adBaseInfo.extraClickReward = jsonObject.optBoolean(decrypt(new byte[]{}, 73));
    adBaseInfo.enableClientProofreadTime = jsonObject.optBoolean(decode(new byte[]{}, 170));
  }

  /**
   * Writes the model into JSON, skipping most fields that hold their default value. Its output
   * matches what the reader expects: the AB parameters become a string, and nested models go
   * through putJsonModel.
   */
  private static JSONObject toAdBaseInfoJson(AdInfo.AdBaseInfo adBaseInfo, JSONObject jsonObject) {
    JSONObject json;
    // A non-null argument is written into directly. Keys with the same name are overwritten and
    // unrelated keys already present are kept.
    if (jsonObject == null) {
      json = new JSONObject();
    } else {
      json = jsonObject;
    }
    // Zero-valued numbers are left out. The reader's optLong and optInt return 0 for a missing
    // key, so creativeId = 0 is written as no key and still reads back as 0.
    if (adBaseInfo.creativeId != 0L)
      JsonUtils.putValue(json, decrypt(new byte[]{}, 190), adBaseInfo.creativeId);
    if (adBaseInfo.adSourceType != 0)
      JsonUtils.putValue(json, decrypt(new byte[]{}, 249), adBaseInfo.adSourceType);
    // Both null and "" strings are skipped. Because the reader turns "null" into "", a field read
    // as "null" is also omitted when the model is written.
    if (adBaseInfo.liveStreamId != null && !adBaseInfo.liveStreamId.equals(""))
      JsonUtils.putValue(json, decode(new byte[]{}, 175), adBaseInfo.liveStreamId);
    if (adBaseInfo.roiType != 0)
      JsonUtils.putValue(json, decrypt(new byte[]{}, 12), adBaseInfo.roiType);
    if (adBaseInfo.liveDisplayWatchingCount != 0L)
      JsonUtils.putValue(json, decode(new byte[]{}, 152), adBaseInfo.liveDisplayWatchingCount);
    if (adBaseInfo.universeLiveType != 0)
      JsonUtils.putValue(json, decrypt(new byte[]{}, 178), adBaseInfo.universeLiveType);
    if (adBaseInfo.viewCount != 0L)
      JsonUtils.putValue(json, decode(new byte[]{}, 111), adBaseInfo.viewCount);
    if (adBaseInfo.sdkExtraData != null && !adBaseInfo.sdkExtraData.equals(""))
      JsonUtils.putValue(json, decrypt(new byte[]{}, 236), adBaseInfo.sdkExtraData);
    if (adBaseInfo.adDescription != null && !adBaseInfo.adDescription.equals(""))
      JsonUtils.putValue(json, decode(new byte[]{}, 54), adBaseInfo.adDescription);
    if (adBaseInfo.installAppLabel != null && !adBaseInfo.installAppLabel.equals(""))
      JsonUtils.putValue(json, decrypt(new byte[]{}, 172), adBaseInfo.installAppLabel);
    if (adBaseInfo.openAppLabel != null && !adBaseInfo.openAppLabel.equals(""))
      JsonUtils.putValue(json, decrypt(new byte[]{}, 21), adBaseInfo.openAppLabel);
    if (adBaseInfo.adMarkIcon != null && !adBaseInfo.adMarkIcon.equals(""))
      JsonUtils.putValue(json, decode(new byte[]{}, 178), adBaseInfo.adMarkIcon);
    if (adBaseInfo.adGrayMarkIcon != null && !adBaseInfo.adGrayMarkIcon.equals(""))
      JsonUtils.putValue(json, decrypt(new byte[]{}, 145), adBaseInfo.adGrayMarkIcon);
    if (adBaseInfo.adSourceDescription != null && !adBaseInfo.adSourceDescription.equals(""))
      JsonUtils.putValue(json, decrypt(new byte[]{}, 118), adBaseInfo.adSourceDescription);
    if (adBaseInfo.adOperationType != 0)
      JsonUtils.putValue(json, decrypt(new byte[]{}, 78), adBaseInfo.adOperationType);
    if (adBaseInfo.adActionDescription != null && !adBaseInfo.adActionDescription.equals(""))
      JsonUtils.putValue(json, decrypt(new byte[]{}, 157), adBaseInfo.adActionDescription);
    if (adBaseInfo.adActionBarColor != null && !adBaseInfo.adActionBarColor.equals(""))
      JsonUtils.putValue(json, decrypt(new byte[]{}, 143), adBaseInfo.adActionBarColor);
    if (adBaseInfo.adShowDuration != 0)
      JsonUtils.putValue(json, decrypt(new byte[]{}, 195), adBaseInfo.adShowDuration);
    if (adBaseInfo.appName != null && !adBaseInfo.appName.equals(""))
      JsonUtils.putValue(json, decode(new byte[]{}, 87), adBaseInfo.appName);
    if (adBaseInfo.realAppName != null && !adBaseInfo.realAppName.equals(""))
      JsonUtils.putValue(json, decrypt(new byte[]{}, 78), adBaseInfo.realAppName);
    if (adBaseInfo.appIconUrl != null && !adBaseInfo.appIconUrl.equals(""))
      JsonUtils.putValue(json, decrypt(new byte[]{}, 81), adBaseInfo.appIconUrl);
    if (adBaseInfo.appPackageName != null && !adBaseInfo.appPackageName.equals(""))
      JsonUtils.putValue(json, decode(new byte[]{}, 221), adBaseInfo.appPackageName);
    if (adBaseInfo.appScore != 0)
      JsonUtils.putValue(json, decode(new byte[]{}, 196), adBaseInfo.appScore);
    if (adBaseInfo.appDownloadCountDesc != null && !adBaseInfo.appDownloadCountDesc.equals(""))
      JsonUtils.putValue(json, decode(new byte[]{}, 208), adBaseInfo.appDownloadCountDesc);
    if (adBaseInfo.appCategory != null && !adBaseInfo.appCategory.equals(""))
      JsonUtils.putValue(json, decode(new byte[]{}, 242), adBaseInfo.appCategory);
    if (adBaseInfo.appVersion != null && !adBaseInfo.appVersion.equals(""))
      JsonUtils.putValue(json, decrypt(new byte[]{}, 69), adBaseInfo.appVersion);
    if (adBaseInfo.corporationName != null && !adBaseInfo.corporationName.equals(""))
      JsonUtils.putValue(json, decrypt(new byte[]{}, 192), adBaseInfo.corporationName);
    if (adBaseInfo.packageSize != 0L)
      JsonUtils.putValue(json, decode(new byte[]{}, 144), adBaseInfo.packageSize);
    // The image list is written even when empty. This is the only field handed to putValue without
    // a guard, so what a null list produces depends on JsonUtils.
    JsonUtils.putValue(json, decode(new byte[]{}, 195), adBaseInfo.appImageUrl);
    // The nested size model is handed to putJsonModel without a null check. After a parse it is
    // always a fresh MaterialSize.
    JsonUtils.putJsonModel(json, decrypt(new byte[]{}, 17), adBaseInfo.appImageSize);
    if (adBaseInfo.appDescription != null && !adBaseInfo.appDescription.equals(""))
      JsonUtils.putValue(json, decrypt(new byte[]{}, 180), adBaseInfo.appDescription);
    if (adBaseInfo.enableSkipAd != 0)
      JsonUtils.putValue(json, decrypt(new byte[]{}, 173), adBaseInfo.enableSkipAd);
    // The cache settings are always written. The reader falls back to its own parsed defaults for
    // these keys rather than 0, so leaving out a 0 could make it read back as the fallback instead
    // of the stored value.
    JsonUtils.putValue(json, decode(new byte[]{}, 137), adBaseInfo.adCacheSwitch);
    JsonUtils.putValue(json, decode(new byte[]{}, 111), adBaseInfo.adCacheSecond);
    JsonUtils.putValue(json, decode(new byte[]{}, 243), adBaseInfo.adCacheStrategy);
    JsonUtils.putValue(json, decrypt(new byte[]{}, 216), adBaseInfo.adCacheSize);
    // Back to the skip-if-zero rule; these counts match the reader's plain 0 default.
    if (adBaseInfo.adRolloutSize != 0)
      JsonUtils.putValue(json, decode(new byte[]{}, 33), adBaseInfo.adRolloutSize);
    if (adBaseInfo.skipSecond != 0)
      JsonUtils.putValue(json, decode(new byte[]{}, 73), adBaseInfo.skipSecond);
    if (adBaseInfo.ecpm != 0)
      JsonUtils.putValue(json, decode(new byte[]{}, 196), adBaseInfo.ecpm);
    if (adBaseInfo.videoPlayedNS != null && !adBaseInfo.videoPlayedNS.equals(""))
      JsonUtils.putValue(json, decrypt(new byte[]{}, 49), adBaseInfo.videoPlayedNS);
    if (adBaseInfo.videoPlayedNSConfig != null && !adBaseInfo.videoPlayedNSConfig.equals(""))
      JsonUtils.putValue(json, decode(new byte[]{}, 243), adBaseInfo.videoPlayedNSConfig);
    if (adBaseInfo.productName != null && !adBaseInfo.productName.equals(""))
      JsonUtils.putValue(json, decode(new byte[]{}, 72), adBaseInfo.productName);
    // The AB parameters are turned into JSON text and stored as a string, matching the reader,
    // which parses that string back into an object. mABParams must be non-null here or toJson()
    // throws NullPointerException; a prior parse always sets it.
    JsonUtils.putValue(json, decrypt(new byte[]{}, 237), adBaseInfo.mABParams.toJson().toString());
    if (adBaseInfo.showUrl != null && !adBaseInfo.showUrl.equals(""))
      JsonUtils.putValue(json, decrypt(new byte[]{}, 30), adBaseInfo.showUrl);
    if (adBaseInfo.clickUrl != null && !adBaseInfo.clickUrl.equals(""))
      JsonUtils.putValue(json, decode(new byte[]{}, 140), adBaseInfo.clickUrl);
    if (adBaseInfo.convUrl != null && !adBaseInfo.convUrl.equals(""))
      JsonUtils.putValue(json, decode(new byte[]{}, 173), adBaseInfo.convUrl);
    if (adBaseInfo.adAttributeType != 0)
      JsonUtils.putValue(json, decrypt(new byte[]{}, 163), adBaseInfo.adAttributeType);
    // Written unconditionally like the image size, through putJsonModel, so the nested config
    // keeps its own structure.
    JsonUtils.putJsonModel(json, decode(new byte[]{}, 76), adBaseInfo.apiExpParam);
    if (adBaseInfo.taskType != 0)
      JsonUtils.putValue(json, decrypt(new byte[]{}, 137), adBaseInfo.taskType);
    if (adBaseInfo.campaignType != 0)
      JsonUtils.putValue(json, decrypt(new byte[]{}, 140), adBaseInfo.campaignType);
    if (adBaseInfo.itemType != 0)
      JsonUtils.putValue(json, decrypt(new byte[]{}, 11), adBaseInfo.itemType);
    if (adBaseInfo.industryFirstLevelId != 0)
      JsonUtils.putValue(json, decode(new byte[]{}, 156), adBaseInfo.industryFirstLevelId);
    // A boolean is written only when true. False is what optBoolean returns for a missing key, so
    // leaving it out loses nothing on a round trip.
    if (adBaseInfo.extraClickReward)
      JsonUtils.putValue(json, decode(new byte[]{}, 67), adBaseInfo.extraClickReward);
    if (adBaseInfo.enableClientProofreadTime)
      JsonUtils.putValue(json, decode(new byte[]{}, 90), adBaseInfo.enableClientProofreadTime);
    // The same object the fields were written into: either the caller's object or the one created
    // above.
    return json;
  }
}
