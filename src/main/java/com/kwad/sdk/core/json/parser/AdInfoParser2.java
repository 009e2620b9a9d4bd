/*
 * Converts a DailyShowLimit, which holds a show count and a last-show time, to and from JSON for
 * the JsonConverter interface. The public methods cast the model and delegate to private static
 * overloads.
 */
package com.kwad.sdk.core.json.parser;

import stringcodec.runtime.text.decoder.primary.Decoder;

import com.kwad.components.core.frequency.DailyShowLimit;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcodec.text.secondary.StringDecoder;

import org.json.JSONObject;

public final class AdInfoParser2 implements JsonConverter {
  @Override
  public final void parseJson(final JsonModel jsonModel, final JSONObject jSONObject) {
    parseJson((DailyShowLimit) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jSONObject) {
    return toJson((DailyShowLimit) jsonModel, jSONObject);
  }

  private static void parseJson(final DailyShowLimit dailyShowLimit, JSONObject jSONObject) {
    // A null input keeps the current count and time.
    if (jSONObject == null) {
      return;
    }
    // A missing key yields 0 here, and 0L for the time below.
    dailyShowLimit.showCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 136));
    dailyShowLimit.lastShowTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 53));
  }

  private static JSONObject toJson(final DailyShowLimit dailyShowLimit, JSONObject jSONObject) {
    if (jSONObject == null) {
      // A null target gets a new object; otherwise the fields are written into the caller's
      // object.
      jSONObject = new JSONObject();
    }
    final int showCount = dailyShowLimit.showCount;
    // Zero values are skipped, so a fresh limit of count 0 and time 0 serializes to an empty
    // object, and parsing that object gives 0 and 0 again.
    if (showCount != 0) {
      JsonUtils.putValue(jSONObject,
              Decoder.decode(new byte[]{}, 171), showCount);
    }
    final long lastShowTime = dailyShowLimit.lastShowTime;
    if (lastShowTime != 0L) {
      JsonUtils.putValue(jSONObject,
              StringDecoder.decode(new byte[]{}, 245), lastShowTime);
    }
    return jSONObject;
  }
}
