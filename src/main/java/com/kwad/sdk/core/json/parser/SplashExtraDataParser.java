/*
 * Maps SplashExtraDataImpl's three disable flags to and from JSON. readFields takes each flag from
 * its key with optBoolean, so a missing or non-boolean value reads as false. writeFields adds a
 * key only for a flag that is true, so a model with every flag false yields an empty new object or
 * leaves a passed-in object untouched.
 */
package com.kwad.sdk.core.json.parser;

import guard.strings.runtime.codec.impl.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.textcodec.runtime.impl.TextDecoder;

import org.json.JSONObject;

public final class SplashExtraDataParser implements JsonConverter {

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    readFields((SplashExtraDataImpl) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return writeFields((SplashExtraDataImpl) jsonModel, jsonObject);
  }

  private static void readFields(SplashExtraDataImpl splashExtraDataImpl, JSONObject jsonObject) {
    // A null source keeps the flags' current values rather than clearing them.
    if (jsonObject == null) {
      return;
    }
    splashExtraDataImpl.disableShake = jsonObject.optBoolean(TextDecoder.decode(new byte[]{}, 185));
    splashExtraDataImpl.disableRotate = jsonObject.optBoolean(TextDecoder.decode(new byte[]{}, 153));
    splashExtraDataImpl.disableSlide = jsonObject.optBoolean(TextDecoder.decode(new byte[]{}, 101));
  }

  private static JSONObject writeFields(SplashExtraDataImpl splashExtraDataImpl, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Omitting false flags loses nothing on a read-back with the same keys, since an absent key
    // already reads as false.
    if (splashExtraDataImpl.disableShake) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 66),
          splashExtraDataImpl.disableShake);
    }
    if (splashExtraDataImpl.disableRotate) {
      JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 86),
          splashExtraDataImpl.disableRotate);
    }
    if (splashExtraDataImpl.disableSlide) {
      JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 60),
          splashExtraDataImpl.disableSlide);
    }
    return jsonObject;
  }
}
