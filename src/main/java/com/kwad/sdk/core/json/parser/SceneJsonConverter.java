/*
 * Fills a SceneImpl from a JSONObject and writes it back: a nested URLPackage, an ad label, splash
 * and native-ad extra data, numeric ad-request fields and several strings. parseJson and toJson
 * cast the JsonModel to SceneImpl and delegate to static helpers. Parsing replaces each nested
 * object with a fresh instance before giving it its sub-object, maps missing numbers to zero and
 * maps missing or null strings to empty. Serialization writes nested models through
 * JsonUtils.putJsonModel with no check in this code, but skips zero numbers and null or empty
 * strings, so those defaults survive a round trip.
 */
package com.kwad.sdk.core.json.parser;

import guard.runtime.text.codec.core.Decoder;

import com.guard.strings.runtime.StringDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SceneJsonConverter implements JsonConverter {
  @Override
  public final void parseJson(final JsonModel jsonModel, final JSONObject jSONObject) {
    parseSceneJson((SceneImpl) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jSONObject) {
    return toSceneJson((SceneImpl) jsonModel, jSONObject);
  }

  private static void parseSceneJson(final SceneImpl sceneImpl, final JSONObject jSONObject) {
    // A null source returns before any field is touched, so the nested objects keep whatever
    // instances they already had, possibly null.
    if (jSONObject == null) {
      return;
    }
    // A new URLPackage is created on every parse, discarding the previous one. optJSONObject
    // returns null when the key is missing or does not hold an object, and that null is passed on
    // to the nested parseJson.
    sceneImpl.urlPackage = new URLPackage();
    sceneImpl.urlPackage.parseJson(jSONObject.optJSONObject(
        StringDecoder.decode(
            new byte[] {},
            188)));
    // optLong and optInt return 0 for a missing or non-numeric key and coerce numeric strings and
    // doubles. Zero is also the value toSceneJson treats as unset.
    sceneImpl.posId =
        jSONObject.optLong(StringDecoder.decode(new byte[] {}, 103));
    sceneImpl.entryScene =
        jSONObject.optLong(StringDecoder.decode(new byte[] {}, 58));
    sceneImpl.adNum = jSONObject.optInt(Decoder.decode(
        new byte[] {},
        219));
    sceneImpl.action = jSONObject.optInt(Decoder.decode(
        new byte[] {},
        3));
    sceneImpl.width = jSONObject.optInt(Decoder.decode(
        new byte[] {},
        206));
    sceneImpl.height = jSONObject.optInt(Decoder.decode(
        new byte[] {},
        221));
    sceneImpl.adStyle = jSONObject.optInt(Decoder.decode(
        new byte[] {},
        107));
    sceneImpl.screenOrientation = jSONObject.optInt(Decoder.decode(
        new byte[] {},
        22));
    // The label and both extra-data models follow the same replace-then-parse pattern as
    // urlPackage.
    sceneImpl.mKsAdLabel = new AdLabelImpl();
    sceneImpl.mKsAdLabel.parseJson(jSONObject.optJSONObject(
        StringDecoder.decode(
            new byte[] {},
            186)));
    sceneImpl.splashExtraData = new SplashExtraDataImpl();
    sceneImpl.splashExtraData.parseJson(jSONObject.optJSONObject(Decoder.decode(
        new byte[] {},
        9)));
    sceneImpl.nativeAdExtraData = new NativeAdExtraDataImpl();
    sceneImpl.nativeAdExtraData.parseJson(jSONObject.optJSONObject(Decoder.decode(
        new byte[] {},
        38)));
    sceneImpl.promoteId = jSONObject.optString(Decoder.decode(
        new byte[] {},
        196));
    // Each string field is reset to empty when optString returned the text "null", which is what a
    // JSON null produces.
    if (JSONObject.NULL.toString().equals(sceneImpl.promoteId)) {
      sceneImpl.promoteId = "";
    }
    sceneImpl.comment =
        jSONObject.optString(Decoder.decode(new byte[] {}, 231));
    if (JSONObject.NULL.toString().equals(sceneImpl.comment)) {
      sceneImpl.comment = "";
    }
    sceneImpl.userCommRateBuying =
        jSONObject.optLong(StringDecoder.decode(new byte[] {}, 75));
    sceneImpl.userCommRateSharing =
        jSONObject.optLong(StringDecoder.decode(new byte[] {}, 101));
    sceneImpl.backUrl =
        jSONObject.optString(Decoder.decode(new byte[] {}, 234));
    if (JSONObject.NULL.toString().equals(sceneImpl.backUrl)) {
      sceneImpl.backUrl = "";
    }
    sceneImpl.bidResponse =
        jSONObject.optString(StringDecoder.decode(new byte[] {}, 21));
    if (JSONObject.NULL.toString().equals(sceneImpl.bidResponse)) {
      sceneImpl.bidResponse = "";
    }
    sceneImpl.bidResponseV2 = jSONObject.optString(StringDecoder.decode(
        new byte[] {},
        247));
    if (JSONObject.NULL.toString().equals(sceneImpl.bidResponseV2)) {
      sceneImpl.bidResponseV2 = "";
    }
  }

  private static JSONObject toSceneJson(final SceneImpl sceneImpl, JSONObject jSONObject) {
    // A null target gets a new object. Otherwise fields are added to the caller's object, which is
    // also the return value.
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // Nested models go to putJsonModel with no null or emptiness check here, unlike the scalar
    // fields below.
    JsonUtils.putJsonModel(jSONObject, Decoder.decode(new byte[] {}, 142), sceneImpl.urlPackage);
    // Zero is the unset marker for every numeric field. For example, posId 0 is left out and
    // parses back as 0, while posId 123 is written under its key.
    if (sceneImpl.posId != 0L) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[] {}, 213),
          sceneImpl.posId);
    }
    if (sceneImpl.entryScene != 0L) {
      JsonUtils.putValue(jSONObject, Decoder.decode(new byte[] {}, 181),
          sceneImpl.entryScene);
    }
    if (sceneImpl.adNum != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[] {}, 84),
          sceneImpl.adNum);
    }
    if (sceneImpl.action != 0) {
      JsonUtils.putValue(jSONObject, Decoder.decode(new byte[] {}, 95),
          sceneImpl.action);
    }
    if (sceneImpl.width != 0) {
      JsonUtils.putValue(jSONObject, Decoder.decode(new byte[] {}, 234),
          sceneImpl.width);
    }
    if (sceneImpl.height != 0) {
      JsonUtils.putValue(jSONObject, Decoder.decode(new byte[] {}, 136),
          sceneImpl.height);
    }
    if (sceneImpl.adStyle != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[] {}, 241),
          sceneImpl.adStyle);
    }
    if (sceneImpl.screenOrientation != 0) {
      JsonUtils.putValue(jSONObject, Decoder.decode(new byte[] {}, 122),
          sceneImpl.screenOrientation);
    }
    JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(new byte[] {}, 20),
        sceneImpl.mKsAdLabel);
    JsonUtils.putJsonModel(jSONObject, Decoder.decode(new byte[] {}, 63),
        sceneImpl.splashExtraData);
    JsonUtils.putJsonModel(jSONObject, Decoder.decode(new byte[] {}, 42),
        sceneImpl.nativeAdExtraData);
    // Strings are written only when they are non-null and non-empty, matching the empty-string
    // default that parsing assigns.
    if (sceneImpl.promoteId != null && !sceneImpl.promoteId.equals("")) {
      JsonUtils.putValue(jSONObject, Decoder.decode(new byte[] {}, 102),
          sceneImpl.promoteId);
    }
    if (sceneImpl.comment != null && !sceneImpl.comment.equals("")) {
      JsonUtils.putValue(jSONObject, Decoder.decode(new byte[] {}, 239),
          sceneImpl.comment);
    }
    if (sceneImpl.userCommRateBuying != 0L) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[] {}, 170),
          sceneImpl.userCommRateBuying);
    }
    if (sceneImpl.userCommRateSharing != 0L) {
      JsonUtils.putValue(jSONObject, Decoder.decode(new byte[] {}, 103),
          sceneImpl.userCommRateSharing);
    }
    if (sceneImpl.backUrl != null && !sceneImpl.backUrl.equals("")) {
      JsonUtils.putValue(jSONObject, Decoder.decode(new byte[] {}, 171),
          sceneImpl.backUrl);
    }
    if (sceneImpl.bidResponse != null && !sceneImpl.bidResponse.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[] {}, 184),
          sceneImpl.bidResponse);
    }
    if (sceneImpl.bidResponseV2 != null && !sceneImpl.bidResponseV2.equals("")) {
      JsonUtils.putValue(
          jSONObject, StringDecoder.decode(new byte[] {}, 103 ^ 0),
          sceneImpl.bidResponseV2);
    }
    return jSONObject;
  }
}
