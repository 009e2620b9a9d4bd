/*
 * Reads and writes the showPlayable flag of LaunchJsHandler.LaunchData. The JsonConverter methods
 * cast the model to LaunchData and delegate to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import guard.runtime.text.codec.core.Decoder;

import com.guard.strings.runtime.StringDecoder;
import com.kwad.components.ad.reward.jsbridge.LaunchJsHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardStateJsonConverter implements JsonConverter {
  @Override
  public final void parseJson(final JsonModel jsonModel, final JSONObject jSONObject) {
    parseRewardStateJson((LaunchJsHandler.LaunchData) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jSONObject) {
    return toRewardStateJson((LaunchJsHandler.LaunchData) jsonModel, jSONObject);
  }

  private static void parseRewardStateJson(
      final LaunchJsHandler.LaunchData launchData, final JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    // optBoolean yields false when the key is absent, or when its value is neither a boolean nor a
    // "true"/"false" string.
    launchData.showPlayable = jSONObject.optBoolean(Decoder.decode(
        new byte[] {},
        0));
  }

  private static JSONObject toRewardStateJson(
      final LaunchJsHandler.LaunchData launchData, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // Only true is written and false is omitted, which works because an absent key parses back as
    // false; read and write keys come from separate decode calls, so the round trip depends on
    // them decoding alike.
    if (launchData.showPlayable) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[] {}, 138),
          launchData.showPlayable);
    }
    return jSONObject;
  }
}
