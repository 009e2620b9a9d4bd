/*
 * Converts a ReflectParam.ReflectParamItem to and from a JSONObject, including its nested list of
 * child items. parseJson and toJson cast the JsonModel they receive to ReflectParamItem and pass
 * it to a private static helper, so a model of any other type fails with ClassCastException.
 * Parsing overwrites every field from the source object. Building writes only the strings that are
 * non-empty, plus the two lists every time. Every JSON key comes from a run-time call to
 * StringDecoder or SecondaryStringDecoder rather than from a literal.
 */
package com.kwad.sdk.core.json.parser;

import codec.strings.secondary.decoder.util.SecondaryStringDecoder;

import com.strings.codec.primary.decoder.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.m.param.ReflectParam;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdTemplateJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel target, JSONObject json) {
    parseAdTemplateFields((ReflectParam.ReflectParamItem) target, json);
  }

  @Override
  public final JSONObject toJson(JsonModel target, JSONObject json) {
    return buildAdTemplateJson((ReflectParam.ReflectParamItem) target, json);
  }

  private static void parseAdTemplateFields(ReflectParam.ReflectParamItem json, JSONObject source) {
    // A null source returns at once and leaves every field of the target as it was, including both
    // lists.
    if (source == null) {
      return;
    }
    json.typeName = source.optString(StringDecoder.decode(new byte[]{}, 37));
    // optString gives the text "null" when the key holds JSON null, and that text is turned into
    // "" here. A missing key already gives "" from optString, so the string fields below end up
    // either empty or holding a real value.
    if (JSONObject.NULL.toString().equals(json.typeName)) {
      json.typeName = "";
    }
    json.rawValue = source.optString(StringDecoder.decode(new byte[]{}, 100));
    if (JSONObject.NULL.toString().equals(json.rawValue)) {
      json.rawValue = "";
    }
    json.elementType = source.optString(StringDecoder.decode(new byte[]{}, 157));
    if (JSONObject.NULL.toString().equals(json.elementType)) {
      json.elementType = "";
    }
    // The list is replaced before reading, so values from an earlier parse never carry over. An
    // absent key, or one that does not hold an array, leaves the list empty rather than null.
    json.elementValues = new ArrayList<String>();
    JSONArray valuesArray = source.optJSONArray(StringDecoder.decode(new byte[]{}, 51));
    if (valuesArray != null) {
      for (int i = 0; i < valuesArray.length(); i++) {
        // Each element is cast to String as stored, so the array is expected to hold only strings.
        json.elementValues.add((String) valuesArray.opt(i));
      }
    }
    json.fieldName = source.optString(SecondaryStringDecoder.decode(new byte[]{}, 198));
    if (JSONObject.NULL.toString().equals(json.fieldName)) {
      json.fieldName = "";
    }
    json.className = source.optString(SecondaryStringDecoder.decode(new byte[]{}, 191));
    if (JSONObject.NULL.toString().equals(json.className)) {
      json.className = "";
    }
    // The children list is reset in the same way as elementValues, so each parse starts from an
    // empty list.
    json.children = new ArrayList();
    JSONArray childrenArray = source.optJSONArray(SecondaryStringDecoder.decode(new byte[]{}, 219));
    if (childrenArray != null) {
      for (int i2 = 0; i2 < childrenArray.length(); i2++) {
        ReflectParam.ReflectParamItem reflectParamItem = new ReflectParam.ReflectParamItem();
        // Each child gets a new ReflectParamItem filled through its own parseJson, so nesting
        // follows the child objects as deep as the JSON goes. optJSONObject gives null for an
        // entry that is not an object, and that null is passed on unchanged.
        reflectParamItem.parseJson(childrenArray.optJSONObject(i2));
        json.children.add(reflectParamItem);
      }
    }
  }

  private static JSONObject buildAdTemplateJson(ReflectParam.ReflectParamItem data, JSONObject buildAdTemplateJson) {
    JSONObject json = buildAdTemplateJson;
    // With no target object a new one is made. Otherwise the fields are added to the caller's
    // object and that same object is returned, so any keys already in it that are not written here
    // are kept.
    if (json == null) {
      json = new JSONObject();
    }
    // Null and empty strings are skipped, so the output carries only fields that are set. An
    // absent key parses back as "", so a skipped field reads the same as an empty one.
    if (data.typeName != null && !data.typeName.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 86), data.typeName);
    }
    if (data.rawValue != null && !data.rawValue.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 198), data.rawValue);
    }
    if (data.elementType != null && !data.elementType.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 250), data.elementType);
    }
    // The element list is handed to JsonUtils.putValue without a check, even when it is empty or
    // null.
    com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 8), data.elementValues);
    if (data.fieldName != null && !data.fieldName.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 28), data.fieldName);
    }
    if (data.className != null && !data.className.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 182), data.className);
    }
    // The child list is also passed on without a check, after all the scalar fields.
    com.kwad.sdk.utils.JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 131), data.children);
    return json;
  }
}
