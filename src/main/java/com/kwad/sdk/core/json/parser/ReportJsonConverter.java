/*
 * Converts a ReportAction to and from an org.json JSONObject through the JsonConverter interface:
 * parseJson copies each listed key into its field, and toJson writes the fields back out. Both
 * public methods cast the model to ReportAction and pass it to a private static helper, so the
 * converter keeps no state and one instance can serve any number of actions. Reading uses the opt
 * getters, so a missing key yields zero, false, empty text or null instead of an exception.
 * Writing leaves out most fields that still hold those defaults. Nested URL packages and the node
 * detail go through their own parseJson when reading and through JsonUtils.putModel when writing.
 */
package com.kwad.sdk.core.json.parser;

import protection.strings.runtime.decoder.primary.PrimaryStringDecoder;

import com.protection.strings.decoder.secondary.SecondaryStringDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.report.ReportAction;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Reads and writes {@link ReportAction} fields from and to JSON. The JSON keys are
 * stored encoded and decoded at runtime; a JSON null string is read back as "".
 */
public final class ReportJsonConverter implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    // The cast fails with ClassCastException for any JsonModel that is not a ReportAction. A null
    // model passes the cast but throws NullPointerException at the first field assignment, unless
    // jsonObject is also null, in which case the helper returns first.
    fillFromJson((ReportAction) jsonModel, jsonObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    // A null model throws NullPointerException as soon as the helper reads its first field. Use
    // the returned object rather than the argument: when jsonObject is null, a new JSONObject is
    // created and only the return value refers to it.
    return writeToJson((ReportAction) jsonModel, jsonObject);
  }
  
  /**
   * Assigns every field it lists whether or not the key is present, so parsing into a reused
   * ReportAction replaces earlier values instead of merging with them. Given an empty JSONObject,
   * numbers become 0, booleans false, strings empty, and JSON objects and arrays null. The
   * exception is the ints read with an explicit fallback, which take that fallback instead.
   */
  private static void fillFromJson(ReportAction reportAction, JSONObject jsonObject) {
    // A null input is treated as nothing to read and leaves the action untouched, which differs
    // from an empty JSONObject, where the fields listed below are reset.
    if (jsonObject == null)
      return; 
    // optLong gives 0 when the key is missing or its value cannot be read as a number, and 0 is
    // the value that writeToJson treats as unset and leaves out.
    reportAction.timestamp = jsonObject.optLong(PrimaryStringDecoder.decode(new byte[]{}, 162));
    reportAction.sessionId = jsonObject.optString(SecondaryStringDecoder.decode(new byte[]{}, 205));
    // If optString hands back the same text as JSONObject.NULL.toString(), the field is reset to
    // empty. This happens whether the text came from a stored JSON null or from a string with
    // exactly that content, so a JSON null never lingers as literal text in a string field. Every
    // string field below repeats this check.
    if (JSONObject.NULL.toString().equals(reportAction.sessionId))
      reportAction.sessionId = ""; 
    reportAction.reportId = jsonObject.optLong(PrimaryStringDecoder.decode(new byte[]{}, 138));
    reportAction.sceneId = jsonObject.optLong(SecondaryStringDecoder.decode(new byte[]{}, 35));
    reportAction.actionType = jsonObject.optLong(PrimaryStringDecoder.decode(new byte[]{}, 24));
    reportAction.clientSessionId = jsonObject.optString(PrimaryStringDecoder.decode(new byte[]{}, 119));
    if (JSONObject.NULL.toString().equals(reportAction.clientSessionId))
      reportAction.clientSessionId = ""; 
    reportAction.llsid = jsonObject.optLong(PrimaryStringDecoder.decode(new byte[]{}, 172));
    // optJSONObject returns null when the key is absent or holds something other than an object,
    // so extraInfo and deviceInfo can be null after parsing, and code that reads those fields
    // needs to check.
    reportAction.extraInfo = jsonObject.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 82));
    reportAction.deviceInfo = jsonObject.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 70));
    reportAction.posId = jsonObject.optLong(SecondaryStringDecoder.decode(new byte[]{}, 46));
    // Int fields read without a second argument default to 0 when the key is missing, the same
    // value writeToJson skips for them.
    reportAction.contentType = jsonObject.optInt(PrimaryStringDecoder.decode(new byte[]{}, 54));
    reportAction.realShowType = jsonObject.optInt(PrimaryStringDecoder.decode(new byte[]{}, 130));
    reportAction.photoId = jsonObject.optLong(SecondaryStringDecoder.decode(new byte[]{}, 190));
    reportAction.position = jsonObject.optLong(SecondaryStringDecoder.decode(new byte[]{}, 163));
    reportAction.exposeTime = jsonObject.optLong(SecondaryStringDecoder.decode(new byte[]{}, 181));
    reportAction.commentCount = jsonObject.optLong(PrimaryStringDecoder.decode(new byte[]{}, 31));
    reportAction.shareCount = jsonObject.optLong(SecondaryStringDecoder.decode(new byte[]{}, 13));
    reportAction.playDuration = jsonObject.optLong(SecondaryStringDecoder.decode(new byte[]{}, 229));
    reportAction.blockDuration = jsonObject.optLong(PrimaryStringDecoder.decode(new byte[]{}, 180));
    reportAction.playCount = jsonObject.optLong(PrimaryStringDecoder.decode(new byte[]{}, 193));
    reportAction.loadDuration = jsonObject.optLong(SecondaryStringDecoder.decode(new byte[]{}, 226));
    reportAction.firstFrameTime = jsonObject.optLong(PrimaryStringDecoder.decode(new byte[]{}, 177));
    reportAction.stuckCount = jsonObject.optLong(PrimaryStringDecoder.decode(new byte[]{}, 144));
    // Unlike the other ints, the value for a missing key here is not 0. The text returned by the
    // decoder is parsed with new Integer on every call, so parsing runs even when the key is
    // present. If that text is not a decimal integer, NumberFormatException escapes from
    // fillFromJson. Worked case: with a parsed fallback F, an input without this key sets
    // contentSourceType to F.
    reportAction.contentSourceType = jsonObject.optInt(PrimaryStringDecoder.decode(new byte[]{}, 236), (new Integer(PrimaryStringDecoder.decode(new byte[]{}, 21))).intValue());
    reportAction.playState = jsonObject.optInt(PrimaryStringDecoder.decode(new byte[]{}, 179));
    reportAction.entryPageSource = jsonObject.optString(SecondaryStringDecoder.decode(new byte[]{}, 90));
    if (JSONObject.NULL.toString().equals(reportAction.entryPageSource))
      reportAction.entryPageSource = ""; 
    // A new URLPackage is installed before parsing even when the key is missing. After this method
    // urlPackage is therefore never null, and any earlier instance is dropped. Its parseJson
    // receives null when the key is absent.
    reportAction.urlPackage = new URLPackage();
    reportAction.urlPackage.parseJson(jsonObject.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 173)));
    // landingUrlPackage gets its own fresh instance, read from a separate key, so the two packages
    // never share an object.
    reportAction.landingUrlPackage = new URLPackage();
    reportAction.landingUrlPackage.parseJson(jsonObject.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 120)));
    reportAction.groupId = jsonObject.optLong(SecondaryStringDecoder.decode(new byte[]{}, 189));
    reportAction.pageUrl = jsonObject.optString(PrimaryStringDecoder.decode(new byte[]{}, 33));
    if (JSONObject.NULL.toString().equals(reportAction.pageUrl))
      reportAction.pageUrl = ""; 
    // trackUrls and clickUrls keep the JSONArray found in the input rather than Java lists. A
    // missing key or a non-array value sets them to null, as optJSONArray also does for
    // errorDetails, pageEvents and the event arrays below.
    reportAction.trackUrls = jsonObject.optJSONArray(SecondaryStringDecoder.decode(new byte[]{}, 127));
    reportAction.clickUrls = jsonObject.optJSONArray(SecondaryStringDecoder.decode(new byte[]{}, 157));
    // nodeDetail follows the URL package pattern: a fresh ReportAction.NodeDetail replaces the old
    // one before its own parseJson runs on the nested object, which is null when the key is
    // missing.
    reportAction.nodeDetail = new ReportAction.NodeDetail();
    reportAction.nodeDetail.parseJson(jsonObject.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 39)));
    reportAction.nodeIndex = jsonObject.optInt(PrimaryStringDecoder.decode(new byte[]{}, 156));
    reportAction.nodeCount = jsonObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 9));
    // lastNodeIndex is another field whose missing-key value comes from parsing decoder text
    // rather than 0, which is why writeToJson writes it every time.
    reportAction.lastNodeIndex = jsonObject.optInt(PrimaryStringDecoder.decode(new byte[]{}, 141), (new Integer(PrimaryStringDecoder.decode(new byte[]{}, 247))).intValue());
    reportAction.retryCount = jsonObject.optInt(PrimaryStringDecoder.decode(new byte[]{}, 242));
    // priority also falls back to parsed decoder text, so an input without this key does not leave
    // it at 0.
    reportAction.priority = jsonObject.optInt(PrimaryStringDecoder.decode(new byte[]{}, 89), (new Integer(PrimaryStringDecoder.decode(new byte[]{}, 159))).intValue());
    reportAction.failReason = jsonObject.optString(SecondaryStringDecoder.decode(new byte[]{}, 152));
    if (JSONObject.NULL.toString().equals(reportAction.failReason))
      reportAction.failReason = ""; 
    reportAction.errorMsg = jsonObject.optString(PrimaryStringDecoder.decode(new byte[]{}, 41));
    if (JSONObject.NULL.toString().equals(reportAction.errorMsg))
      reportAction.errorMsg = ""; 
    // errorCode is read with a parsed fallback too, so a report that lacks the key gets that
    // fallback, not 0.
    reportAction.errorCode = jsonObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 82), (new Integer(PrimaryStringDecoder.decode(new byte[]{}, 77))).intValue());
    reportAction.creativeId = jsonObject.optLong(SecondaryStringDecoder.decode(new byte[]{}, 94));
    reportAction.errorStack = jsonObject.optString(SecondaryStringDecoder.decode(new byte[]{}, 251));
    if (JSONObject.NULL.toString().equals(reportAction.errorStack))
      reportAction.errorStack = ""; 
    // extraError and errorDetails may each come back null, since the opt getters for objects and
    // arrays return null for a missing or wrongly typed value.
    reportAction.extraError = jsonObject.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 69));
    reportAction.errorDetails = jsonObject.optJSONArray(SecondaryStringDecoder.decode(new byte[]{}, 122));
    reportAction.downloadDuration = jsonObject.optLong(PrimaryStringDecoder.decode(new byte[]{}, 232));
    // pageType also reads a parsed fallback. Together with contentSourceType, lastNodeIndex,
    // priority, errorCode and autoPlayType, it forms the set of ints that writeToJson emits
    // without a zero check.
    reportAction.pageType = jsonObject.optInt(PrimaryStringDecoder.decode(new byte[]{}, 46), (new Integer(SecondaryStringDecoder.decode(new byte[]{}, 204))).intValue());
    reportAction.pageStatus = jsonObject.optInt(PrimaryStringDecoder.decode(new byte[]{}, 208));
    reportAction.pageLoadState = jsonObject.optInt(PrimaryStringDecoder.decode(new byte[]{}, 25));
    reportAction.pageError = jsonObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 168));
    reportAction.pageEvents = jsonObject.optJSONArray(PrimaryStringDecoder.decode(new byte[]{}, 132));
    // optBoolean yields false for a missing key or a value it cannot read as a boolean. This
    // matches writeToJson, which emits isAutoPlay only when it is true.
    reportAction.isAutoPlay = jsonObject.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 139));
    reportAction.autoPlayReason = jsonObject.optString(SecondaryStringDecoder.decode(new byte[]{}, 246));
    if (JSONObject.NULL.toString().equals(reportAction.autoPlayReason))
      reportAction.autoPlayReason = ""; 
    // autoPlayType is the last int in this method read with a parsed fallback.
    reportAction.autoPlayType = jsonObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 101), (new Integer(PrimaryStringDecoder.decode(new byte[]{}, 24))).intValue());
    reportAction.clickTime = jsonObject.optLong(PrimaryStringDecoder.decode(new byte[]{}, 141));
    reportAction.clickSeq = jsonObject.optLong(SecondaryStringDecoder.decode(new byte[]{}, 106));
    reportAction.clickType = jsonObject.optInt(PrimaryStringDecoder.decode(new byte[]{}, 43));
    reportAction.clickPosition = jsonObject.optString(PrimaryStringDecoder.decode(new byte[]{}, 57));
    if (JSONObject.NULL.toString().equals(reportAction.clickPosition))
      reportAction.clickPosition = ""; 
    reportAction.touchDuration = jsonObject.optLong(PrimaryStringDecoder.decode(new byte[]{}, 109));
    reportAction.swipeDuration = jsonObject.optLong(PrimaryStringDecoder.decode(new byte[]{}, 68));
    reportAction.scrollDuration = jsonObject.optLong(PrimaryStringDecoder.decode(new byte[]{}, 134));
    reportAction.scrollDistance = jsonObject.optLong(SecondaryStringDecoder.decode(new byte[]{}, 74));
    reportAction.scrollDirection = jsonObject.optString(PrimaryStringDecoder.decode(new byte[]{}, 181));
    if (JSONObject.NULL.toString().equals(reportAction.scrollDirection))
      reportAction.scrollDirection = ""; 
    reportAction.subTitle = jsonObject.optString(PrimaryStringDecoder.decode(new byte[]{}, 214));
    if (JSONObject.NULL.toString().equals(reportAction.subTitle))
      reportAction.subTitle = ""; 
    reportAction.stayDuration = jsonObject.optLong(PrimaryStringDecoder.decode(new byte[]{}, 171));
    reportAction.endDuration = jsonObject.optLong(SecondaryStringDecoder.decode(new byte[]{}, 79));
    reportAction.endType = jsonObject.optInt(PrimaryStringDecoder.decode(new byte[]{}, 214));
    reportAction.endEvents = jsonObject.optJSONArray(SecondaryStringDecoder.decode(new byte[]{}, 65));
    reportAction.startTime = jsonObject.optLong(SecondaryStringDecoder.decode(new byte[]{}, 183));
    reportAction.startEvents = jsonObject.optJSONArray(PrimaryStringDecoder.decode(new byte[]{}, 247));
    // Each of the reason strings from here to bufferReason gets its own null-text check, so one of
    // them holding a JSON null does not affect the others.
    reportAction.startReason = jsonObject.optString(SecondaryStringDecoder.decode(new byte[]{}, 99));
    if (JSONObject.NULL.toString().equals(reportAction.startReason))
      reportAction.startReason = ""; 
    reportAction.pauseReason = jsonObject.optString(PrimaryStringDecoder.decode(new byte[]{}, 115));
    if (JSONObject.NULL.toString().equals(reportAction.pauseReason))
      reportAction.pauseReason = ""; 
    reportAction.resumeReason = jsonObject.optString(PrimaryStringDecoder.decode(new byte[]{}, 104));
    if (JSONObject.NULL.toString().equals(reportAction.resumeReason))
      reportAction.resumeReason = ""; 
    reportAction.seekReason = jsonObject.optString(SecondaryStringDecoder.decode(new byte[]{}, 31));
    if (JSONObject.NULL.toString().equals(reportAction.seekReason))
      reportAction.seekReason = ""; 
    reportAction.seekType = jsonObject.optString(SecondaryStringDecoder.decode(new byte[]{}, 119));
    if (JSONObject.NULL.toString().equals(reportAction.seekType))
      reportAction.seekType = ""; 
    reportAction.seekCount = jsonObject.optInt(PrimaryStringDecoder.decode(new byte[]{}, 106));
    reportAction.seekPosition = jsonObject.optString(PrimaryStringDecoder.decode(new byte[]{}, 198));
    if (JSONObject.NULL.toString().equals(reportAction.seekPosition))
      reportAction.seekPosition = ""; 
    reportAction.bufferReason = jsonObject.optString(PrimaryStringDecoder.decode(new byte[]{}, 63));
    if (JSONObject.NULL.toString().equals(reportAction.bufferReason))
      reportAction.bufferReason = ""; 
    reportAction.trace = jsonObject.optString(SecondaryStringDecoder.decode(new byte[]{}, 53));
    if (JSONObject.NULL.toString().equals(reportAction.trace))
      reportAction.trace = ""; 
    reportAction.traceLevel = jsonObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 61));
    reportAction.traceCount = jsonObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 81));
    reportAction.sdkVersion = jsonObject.optString(PrimaryStringDecoder.decode(new byte[]{}, 165));
    if (JSONObject.NULL.toString().equals(reportAction.sdkVersion))
      reportAction.sdkVersion = ""; 
    reportAction.sdkBuild = jsonObject.optString(PrimaryStringDecoder.decode(new byte[]{}, 109));
    if (JSONObject.NULL.toString().equals(reportAction.sdkBuild))
      reportAction.sdkBuild = ""; 
    reportAction.appVersion = jsonObject.optString(PrimaryStringDecoder.decode(new byte[]{}, 45));
    if (JSONObject.NULL.toString().equals(reportAction.appVersion))
      reportAction.appVersion = ""; 
    reportAction.sdkType = jsonObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 247));
    reportAction.pluginVersion = jsonObject.optLong(PrimaryStringDecoder.decode(new byte[]{}, 177));
    reportAction.pluginCode = jsonObject.optLong(PrimaryStringDecoder.decode(new byte[]{}, 96));
    reportAction.startupTime = jsonObject.optLong(PrimaryStringDecoder.decode(new byte[]{}, 14));
    reportAction.userAgent = jsonObject.optString(PrimaryStringDecoder.decode(new byte[]{}, 166));
    if (JSONObject.NULL.toString().equals(reportAction.userAgent))
      reportAction.userAgent = ""; 
    // userId is the last field read. Keys in the input that this method does not list are ignored
    // and are not kept anywhere on the action.
    reportAction.userId = jsonObject.optString(SecondaryStringDecoder.decode(new byte[]{}, 70));
    if (JSONObject.NULL.toString().equals(reportAction.userId))
      reportAction.userId = ""; 
  }
  
  /**
   * Fills jsonObject, or a new JSONObject when it is null, and returns whichever was used. Each
   * field is tested against its default before writing, except the nested models, the JSON object
   * and array fields, and the ints read with a fallback, which are always passed to JsonUtils.
   */
  private static JSONObject writeToJson(ReportAction reportAction, JSONObject jsonObject) {
    JSONObject jSONObject = jsonObject;
    // A non-null argument is changed in place. Keys already in it stay unless a field below writes
    // the same key, and fields skipped because they hold defaults do not remove older values.
    if (jsonObject == null)
      jSONObject = new JSONObject(); 
    // Zero counts as unset for numeric fields. For example, timestamp 0 writes no key, and a later
    // read gets 0 back from optLong; timestamp 1500 writes the key with 1500.
    if (reportAction.timestamp != 0L)
      JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 121), reportAction.timestamp); 
    String str = reportAction.sessionId;
    // Strings are written only when non-null and non-empty, so null and "" both produce no key.
    // fillFromJson turns the missing key into "", so a null string comes back as empty, not null.
    if (str != null && !str.equals(""))
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 150), reportAction.sessionId); 
    if (reportAction.reportId != 0L)
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 208), reportAction.reportId); 
    if (reportAction.sceneId != 0L)
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 209), reportAction.sceneId); 
    if (reportAction.actionType != 0L)
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 104), reportAction.actionType); 
    str = reportAction.clientSessionId;
    if (str != null && !str.equals(""))
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 149), reportAction.clientSessionId); 
    if (reportAction.llsid != 0L)
      JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 182), reportAction.llsid); 
    // extraInfo and deviceInfo go to putValue without a null check; whether a null object is
    // stored or skipped is up to JsonUtils.putValue.
    JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 160), reportAction.extraInfo);
    JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 46), reportAction.deviceInfo);
    if (reportAction.posId != 0L)
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 56), reportAction.posId); 
    // Int fields such as contentType use the same rule: a 0 here is omitted, and on reading a
    // missing key gives 0 again.
    if (reportAction.contentType != 0)
      JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 224), reportAction.contentType); 
    if (reportAction.realShowType != 0)
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 248), reportAction.realShowType); 
    if (reportAction.photoId != 0L)
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 179), reportAction.photoId); 
    if (reportAction.position != 0L)
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 42), reportAction.position); 
    if (reportAction.exposeTime != 0L)
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 117), reportAction.exposeTime); 
    if (reportAction.commentCount != 0L)
      JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 201), reportAction.commentCount); 
    if (reportAction.shareCount != 0L)
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 147), reportAction.shareCount); 
    if (reportAction.playDuration != 0L)
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 168), reportAction.playDuration); 
    if (reportAction.blockDuration != 0L)
      JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 190), reportAction.blockDuration); 
    if (reportAction.playCount != 0L)
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 194), reportAction.playCount); 
    if (reportAction.loadDuration != 0L)
      JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 71), reportAction.loadDuration); 
    if (reportAction.firstFrameTime != 0L)
      JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 120), reportAction.firstFrameTime); 
    if (reportAction.stuckCount != 0L)
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 134), reportAction.stuckCount); 
    // Written even when 0, because contentSourceType is read with a fallback parsed from decoder
    // text. If that fallback is F and a 0 were skipped, a stored 0 would read back as F.
    // lastNodeIndex, priority, errorCode, pageType and autoPlayType are written unconditionally
    // for the same reason.
    JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 37), reportAction.contentSourceType);
    if (reportAction.playState != 0)
      JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 86), reportAction.playState); 
    str = reportAction.entryPageSource;
    if (str != null && !str.equals(""))
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 25), reportAction.entryPageSource); 
    // Nested objects go through JsonUtils.putModel rather than putValue. After fillFromJson has
    // run on an action, urlPackage, landingUrlPackage and nodeDetail all hold non-null instances.
    JsonUtils.putModel(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 54), reportAction.urlPackage);
    JsonUtils.putModel(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 195), reportAction.landingUrlPackage);
    if (reportAction.groupId != 0L)
      JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 152), reportAction.groupId); 
    str = reportAction.pageUrl;
    if (str != null && !str.equals(""))
      JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 54), reportAction.pageUrl); 
    // Array fields are passed on without any emptiness test; only the strings, numbers and the
    // boolean are filtered before writing.
    JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 76), reportAction.trackUrls);
    JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 16), reportAction.clickUrls);
    JsonUtils.putModel(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 157), reportAction.nodeDetail);
    if (reportAction.nodeIndex != 0)
      JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 252), reportAction.nodeIndex); 
    if (reportAction.nodeCount != 0)
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 106), reportAction.nodeCount); 
    // lastNodeIndex has no zero test. Skipping a 0 here would let the fallback used on reading
    // replace it.
    JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 69), reportAction.lastNodeIndex);
    if (reportAction.retryCount != 0)
      JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 202), reportAction.retryCount); 
    JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 73), reportAction.priority);
    str = reportAction.failReason;
    if (str != null && !str.equals(""))
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 99), reportAction.failReason); 
    str = reportAction.errorMsg;
    if (str != null && !str.equals(""))
      JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 79), reportAction.errorMsg); 
    // errorCode is always written, so the output carries it whether or not the code is 0.
    JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 253), reportAction.errorCode);
    if (reportAction.creativeId != 0L)
      JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 2), reportAction.creativeId); 
    str = reportAction.errorStack;
    if (str != null && !str.equals(""))
      JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 190), reportAction.errorStack); 
    JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 177), reportAction.extraError);
    JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 35), reportAction.errorDetails);
    if (reportAction.downloadDuration != 0L)
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 6), reportAction.downloadDuration); 
    JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 143), reportAction.pageType);
    if (reportAction.pageStatus != 0)
      JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 150), reportAction.pageStatus); 
    if (reportAction.pageLoadState != 0)
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 86), reportAction.pageLoadState); 
    if (reportAction.pageError != 0)
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 99), reportAction.pageError); 
    JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 183), reportAction.pageEvents);
    // Only true is written; false is what optBoolean returns for a missing key, so leaving it out
    // changes nothing when the object is read again.
    if (reportAction.isAutoPlay)
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 15), reportAction.isAutoPlay); 
    str = reportAction.autoPlayReason;
    if (str != null && !str.equals(""))
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 129), reportAction.autoPlayReason); 
    // autoPlayType is the last of the fallback-read ints, and like the others it has no zero test.
    JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 33), reportAction.autoPlayType);
    if (reportAction.clickTime != 0L)
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 199), reportAction.clickTime); 
    if (reportAction.clickSeq != 0L)
      JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 233), reportAction.clickSeq); 
    if (reportAction.clickType != 0)
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 12), reportAction.clickType); 
    str = reportAction.clickPosition;
    if (str != null && !str.equals(""))
      JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 117), reportAction.clickPosition); 
    if (reportAction.touchDuration != 0L)
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 208), reportAction.touchDuration); 
    if (reportAction.swipeDuration != 0L)
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 146), reportAction.swipeDuration); 
    if (reportAction.scrollDuration != 0L)
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 124), reportAction.scrollDuration); 
    if (reportAction.scrollDistance != 0L)
      JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 77), reportAction.scrollDistance); 
    str = reportAction.scrollDirection;
    if (str != null && !str.equals(""))
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 239), reportAction.scrollDirection); 
    str = reportAction.subTitle;
    if (str != null && !str.equals(""))
      JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 182), reportAction.subTitle); 
    if (reportAction.stayDuration != 0L)
      JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 78), reportAction.stayDuration); 
    if (reportAction.endDuration != 0L)
      JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 47), reportAction.endDuration); 
    if (reportAction.endType != 0)
      JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 210), reportAction.endType); 
    // endEvents, and startEvents two statements below, are arrays handed over unconditionally,
    // unlike the startTime long between them, which needs to be non-zero.
    JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 103), reportAction.endEvents);
    if (reportAction.startTime != 0L)
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 252), reportAction.startTime); 
    JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 220), reportAction.startEvents);
    str = reportAction.startReason;
    if (str != null && !str.equals(""))
      JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 243), reportAction.startReason); 
    str = reportAction.pauseReason;
    if (str != null && !str.equals(""))
      JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 237), reportAction.pauseReason); 
    str = reportAction.resumeReason;
    if (str != null && !str.equals(""))
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 255), reportAction.resumeReason); 
    // The seek, pause and resume strings are each tested on their own, so the output can carry any
    // subset of them.
    str = reportAction.seekReason;
    if (str != null && !str.equals(""))
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 34), reportAction.seekReason); 
    str = reportAction.seekType;
    if (str != null && !str.equals(""))
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 255), reportAction.seekType); 
    if (reportAction.seekCount != 0)
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 76), reportAction.seekCount); 
    str = reportAction.seekPosition;
    if (str != null && !str.equals(""))
      JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 93), reportAction.seekPosition); 
    str = reportAction.bufferReason;
    if (str != null && !str.equals(""))
      JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 235), reportAction.bufferReason); 
    str = reportAction.trace;
    if (str != null && !str.equals(""))
      JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 231), reportAction.trace); 
    if (reportAction.traceLevel != 0)
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 82), reportAction.traceLevel); 
    if (reportAction.traceCount != 0)
      JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 80), reportAction.traceCount); 
    str = reportAction.sdkVersion;
    if (str != null && !str.equals(""))
      JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 146), reportAction.sdkVersion); 
    str = reportAction.sdkBuild;
    if (str != null && !str.equals(""))
      JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 179), reportAction.sdkBuild); 
    str = reportAction.appVersion;
    if (str != null && !str.equals(""))
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 229), reportAction.appVersion); 
    if (reportAction.sdkType != 0)
      JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 63), reportAction.sdkType); 
    if (reportAction.pluginVersion != 0L)
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 134), reportAction.pluginVersion); 
    if (reportAction.pluginCode != 0L)
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 179), reportAction.pluginCode); 
    if (reportAction.startupTime != 0L)
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 131), reportAction.startupTime); 
    str = reportAction.userAgent;
    if (str != null && !str.equals(""))
      JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 159), reportAction.userAgent); 
    str = reportAction.userId;
    if (str != null && !str.equals(""))
      JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 126), reportAction.userId); 
    // Returns the same object that was filled, which is the caller's argument when one was given,
    // so several models can be written into one JSONObject by passing it along.
    return jSONObject;
  }
}
