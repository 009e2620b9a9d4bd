/*
 * Reads and writes the fields of an AdStyleInfo.PlayDetailInfo.PatchAdInfo: weak-style and
 * strong-style text, ad marks, appear and show times, close flags and an int typePortrait.
 * parseJson and toJson cast the model and delegate to private static helpers. Parsing fills every
 * field from the source and uses a default when a key is absent. Building writes strings only when
 * they are non-empty and numbers only when they are non-zero, but it always writes the two close
 * flags. Every key is produced at run time by one of the two decoder classes.
 */
package com.kwad.sdk.core.json.parser;

import codec.strings.secondary.decoder.util.SecondaryStringDecoder;

import com.strings.codec.primary.decoder.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;

import org.json.JSONObject;

public final class PatchAdInfoJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel target, JSONObject json) {
    // The cast is not checked, so only PatchAdInfo models may be passed through this converter.
    parsePatchAdFields((AdStyleInfo.PlayDetailInfo.PatchAdInfo) target, json);
  }

  @Override
  public final JSONObject toJson(JsonModel target, JSONObject json) {
    return buildPatchAdJson((AdStyleInfo.PlayDetailInfo.PatchAdInfo) target, json);
  }

  private static void parsePatchAdFields(AdStyleInfo.PlayDetailInfo.PatchAdInfo json, JSONObject source) {
    // A null source returns without touching any field.
    if (source == null) {
      return;
    }
    json.weakStyleIcon = source.optString(StringDecoder.decode(new byte[]{}, 44));
    // optString returns the text "null" for a JSON null value, and that text is mapped to "" so a
    // field never holds the literal string. An absent key already yields "". Each string field
    // below follows the same pattern.
    if (JSONObject.NULL.toString().equals(json.weakStyleIcon)) {
      json.weakStyleIcon = "";
    }
    json.weakStyleTitle = source.optString(SecondaryStringDecoder.decode(new byte[]{}, 70));
    if (JSONObject.NULL.toString().equals(json.weakStyleTitle)) {
      json.weakStyleTitle = "";
    }
    json.weakStyleDownloadingTitle =
        source.optString(StringDecoder.decode(new byte[]{}, 216));
    if (JSONObject.NULL.toString().equals(json.weakStyleDownloadingTitle)) {
      json.weakStyleDownloadingTitle = "";
    }
    json.weakStyleAdMark = source.optString(StringDecoder.decode(new byte[]{}, 41));
    if (JSONObject.NULL.toString().equals(json.weakStyleAdMark)) {
      json.weakStyleAdMark = "";
    }
    // optLong returns 0 when the key is absent or cannot be read as a number. A zero appearance
    // time therefore means unset, and the builder leaves zero out for the same reason.
    json.weakStyleAppearTime =
        source.optLong(SecondaryStringDecoder.decode(new byte[]{}, 32));
    // When the key is missing, the fallback is a Boolean built from a decoded string, which is
    // true only if that string equals "true" ignoring case. When the key is present, optBoolean
    // reads its value instead.
    json.weakStyleEnableClose =
        source.optBoolean(SecondaryStringDecoder.decode(new byte[]{}, 60),
            new Boolean(SecondaryStringDecoder.decode(new byte[]{}, 6)).booleanValue());
    // optInt gives 0 when the key is absent, which matches the builder skipping a zero
    // typePortrait.
    json.typePortrait = source.optInt(StringDecoder.decode(new byte[]{}, 56));
    json.strongStyleCardUrl = source.optString(StringDecoder.decode(new byte[]{}, 57));
    if (JSONObject.NULL.toString().equals(json.strongStyleCardUrl)) {
      json.strongStyleCardUrl = "";
    }
    json.strongStyleAppearTime =
        source.optLong(SecondaryStringDecoder.decode(new byte[]{}, 102));
    json.strongStyleTitle = source.optString(SecondaryStringDecoder.decode(new byte[]{}, 24));
    if (JSONObject.NULL.toString().equals(json.strongStyleTitle)) {
      json.strongStyleTitle = "";
    }
    json.strongStyleSubTitle = source.optString(StringDecoder.decode(new byte[]{}, 188));
    if (JSONObject.NULL.toString().equals(json.strongStyleSubTitle)) {
      json.strongStyleSubTitle = "";
    }
    json.strongStyleAdMark = source.optString(SecondaryStringDecoder.decode(new byte[]{}, 44));
    if (JSONObject.NULL.toString().equals(json.strongStyleAdMark)) {
      json.strongStyleAdMark = "";
    }
    // Uses the same fallback scheme as weakStyleEnableClose, with its own decoded default string.
    json.strongStyleEnableClose =
        source.optBoolean(StringDecoder.decode(new byte[]{}, 81),
            new Boolean(SecondaryStringDecoder.decode(new byte[]{}, 20)).booleanValue());
    // The two show times are read last. Like the appear times, they default to 0 when missing.
    json.weakStyleShowTime =
        source.optLong(SecondaryStringDecoder.decode(new byte[]{}, 76));
    json.strongStyleShowTime =
        source.optLong(SecondaryStringDecoder.decode(new byte[]{}, 201));
  }

  private static JSONObject buildPatchAdJson(AdStyleInfo.PlayDetailInfo.PatchAdInfo data, JSONObject buildPatchAdJson) {
    JSONObject json = buildPatchAdJson;
    // When the caller passes an object, keys are added to it and that same object is returned.
    // Otherwise a fresh object is made.
    if (json == null) {
      json = new JSONObject();
    }
    // Each string is written only when it is non-null and non-empty.
    if (data.weakStyleIcon != null && !data.weakStyleIcon.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 181), data.weakStyleIcon);
    }
    if (data.weakStyleTitle != null && !data.weakStyleTitle.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 25), data.weakStyleTitle);
    }
    if (data.weakStyleDownloadingTitle != null && !data.weakStyleDownloadingTitle.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 71), data.weakStyleDownloadingTitle);
    }
    if (data.weakStyleAdMark != null && !data.weakStyleAdMark.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 180), data.weakStyleAdMark);
    }
    // Zero is treated as unset and left out. For example, a weakStyleAppearTime of 0 writes
    // nothing, while 1500 writes 1500.
    if (data.weakStyleAppearTime != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 48), data.weakStyleAppearTime);
    }
    // The close flag is written every time, false included, because a boolean has no unset state
    // here. The same holds for strongStyleEnableClose further down.
    com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 45), data.weakStyleEnableClose);
    if (data.typePortrait != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 73), data.typePortrait);
    }
    if (data.strongStyleCardUrl != null && !data.strongStyleCardUrl.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 168), data.strongStyleCardUrl);
    }
    if (data.strongStyleAppearTime != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 116), data.strongStyleAppearTime);
    }
    if (data.strongStyleTitle != null && !data.strongStyleTitle.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 106), data.strongStyleTitle);
    }
    if (data.strongStyleSubTitle != null && !data.strongStyleSubTitle.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 164), data.strongStyleSubTitle);
    }
    if (data.strongStyleAdMark != null && !data.strongStyleAdMark.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 192), data.strongStyleAdMark);
    }
    com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 56), data.strongStyleEnableClose);
    // The show times follow the same rule as the other numbers: a zero value means the key is
    // absent.
    if (data.weakStyleShowTime != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 175), data.weakStyleShowTime);
    }
    if (data.strongStyleShowTime != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 36), data.strongStyleShowTime);
    }
    return json;
  }
}
