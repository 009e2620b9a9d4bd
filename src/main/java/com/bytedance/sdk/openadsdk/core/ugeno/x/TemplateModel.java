/*
 * Converts a creative model holding a url, a title and a list of resources to and from JSON.
 * fromJson parses a string and hands the object to fromJsonObject, which reads the url and title
 * and builds one CreativeResource per object in the resources array. toJsonString writes those
 * fields back out. Both directions go through isValid, which needs a non-empty title and url, and
 * both return null instead of throwing when the model is invalid or JSON handling fails.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.x;

import shaded.strings.codec.internal.base.StringDecoder;

import android.text.TextUtils;

import com.shaded.text.codec.TextDecoder;
import com.bytedance.sdk.component.adexpress.creative.model.CreativeModel;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateModel extends CreativeModel {

  public TemplateModel() {
  }

  /**
   * Passes the other model's url, title and resource list to the setters; a null model leaves a
   * blank instance that isValid rejects.
   */
  public TemplateModel(CreativeModel model) {
    if (model != null) {
      setUrl(model.getUrl());
      setTitle(model.getTitle());
      setResources(model.getResources());
    }
  }


  /**
   * A null or empty string returns null without parsing, and malformed JSON is logged and also
   * gives null, so callers cannot tell a parse failure from an invalid model.
   */
  public static TemplateModel fromJson(String jsonStr) {
    if (TextUtils.isEmpty(jsonStr)) {
      return null;
    }
    try {
      JSONObject json = new JSONObject(jsonStr);
      return fromJsonObject(json);
    } catch (JSONException e) {
      LogUtils.logException(e);
    }
    return null;
  }

  public static TemplateModel fromJsonObject(JSONObject json) {
    if (json == null) {
      return null;
    }
    TemplateModel model = new TemplateModel();
    model.setUrl(json.optString(TextDecoder.decode(new byte[]{}, 125)));
    model.setTitle(json.optString(StringDecoder.decode(new byte[]{}, 244)));
    // A missing or non-array entry yields null here, and the model still gets an empty list rather
    // than a null one.
    JSONArray resourcesJson = json.optJSONArray(StringDecoder.decode(new byte[]{}, 0));
    ArrayList<CreativeResource> resources = new ArrayList<>();
    if (resourcesJson != null && resourcesJson.length() > 0) {
      for (int i = 0; i < resourcesJson.length(); i++) {
        // optJSONObject gives null for elements that are not objects, and those are skipped, so an
        // array of object, string, object yields two resources.
        JSONObject resourceJson = resourcesJson.optJSONObject(i);
        if (resourceJson != null) {
          CreativeResource resource = new CreativeResource();
          resource.setUrl(resourceJson.optString(TextDecoder.decode(new byte[]{}, 98)));
          resource.setFileName(resourceJson.optString(TextDecoder.decode(new byte[]{}, 95)));
          // optInt falls back to 0 when the kind is absent or not numeric.
          resource.setKind(resourceJson.optInt(TextDecoder.decode(new byte[]{}, 51)));
          resources.add(resource);
        }
      }
    }
    model.setResources(resources);
    // Validity depends only on title and url, so a model with no resources is still returned.
    return model.isValid() ? model : null;
  }

  /**
   * Returns null for an invalid model or on JSONException; putOpt leaves out null values, and null
   * resource entries are skipped.
   */
  @Override
  public String toJsonString() {
    if (isValid()) {
      try {
        JSONObject json = new JSONObject();
        json.putOpt(TextDecoder.decode(new byte[]{}, 14), getUrl());
        json.putOpt(StringDecoder.decode(new byte[]{}, 6), getTitle());
        JSONArray resourcesJson = new JSONArray();
        if (getResources() != null) {
          for (CreativeResource resource : getResources()) {
            if (resource != null) {
              JSONObject resourceJson = new JSONObject();
              resourceJson.putOpt(StringDecoder.decode(new byte[]{}, 56), resource.getUrl());
              resourceJson.putOpt(TextDecoder.decode(new byte[]{}, 84), resource.getFileName());
              resourceJson.putOpt(StringDecoder.decode(new byte[]{}, 173), resource.getKind());
              resourcesJson.put(resourceJson);
            }
          }
        }
        json.putOpt(StringDecoder.decode(new byte[]{}, 67), resourcesJson);
        return json.toString();
      } catch (JSONException e) {
        LogUtils.logException(e);
      }
    }
    return null;
  }

  /**
   * Both the parser and the serializer depend on this check.
   */
  @Override
  public boolean isValid() {
    return !TextUtils.isEmpty(getTitle())
        && !TextUtils.isEmpty(getUrl());
  }
}
