/*
 * Converts NameJsHandler.NameData, which holds a single name string, to and from JSON by casting
 * the model and delegating to readName or writeName.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.decode.support.impl.StringDecoder;

import com.kwad.components.ad.reward.jsbridge.NameJsHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardAdInfoJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    readName((NameJsHandler.NameData) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return writeName((NameJsHandler.NameData) jsonModel, json);
  }

  private static void readName(NameJsHandler.NameData sdkAppInfo,
                               JSONObject sdkAppInfoJson) {
    if (sdkAppInfoJson == null) {
      return;
    }
    // optString gives an empty string when the key is absent, so name is never null after a read.
    sdkAppInfo.name = sdkAppInfoJson
        .optString(StringDecoder.decode(new byte[]{}, 245));
    // A JSON null literal is stored as an empty string
    if (JSONObject.NULL.toString().equals(sdkAppInfo.name)) {
      sdkAppInfo.name = "";
    }
  }

  private static JSONObject writeName(NameJsHandler.NameData sdkAppInfo,
                                      JSONObject toJson) {
    // A null target is replaced by a new object; otherwise the given object gains the key and is
    // returned.
    if (toJson == null) {
      toJson = new JSONObject();
    }
    String name = sdkAppInfo.name;
    // An empty or null name is not written, matching what readName produces for a missing key.
    if (name != null && !name.equals("")) {
      JsonUtils
          .putValue(toJson, StringDecoder.decode(new byte[]{}, 134), sdkAppInfo.name);
    }
    return toJson;
  }

}
