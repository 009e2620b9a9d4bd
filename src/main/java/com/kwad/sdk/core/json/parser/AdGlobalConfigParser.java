/*
 * Converts an AdGlobalConfigInfo to and from a JSONObject for the JsonConverter interface. The
 * public methods cast the generic model and hand off to private static overloads. Parsing reads a
 * page-type int and a boolean flag, and builds fresh nested models that each parse their own
 * sub-object. Serializing writes the scalars only when they differ from their defaults and passes
 * the nested models to JsonUtils.putJsonModel. Every key is a string produced at runtime by a
 * decode call.
 */
package com.kwad.sdk.core.json.parser;

import stringcodec.runtime.text.decoder.primary.Decoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcodec.text.secondary.StringDecoder;

import org.json.JSONObject;

public final class AdGlobalConfigParser implements JsonConverter {
  @Override
  public final void parseJson(final JsonModel jsonModel, final JSONObject jSONObject) {
    // The cast throws ClassCastException if any other model type is passed in.
    parseJson((AdGlobalConfigInfo) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jSONObject) {
    return toJson((AdGlobalConfigInfo) jsonModel, jSONObject);
  }

  private static void parseJson(final AdGlobalConfigInfo adGlobalConfigInfo, JSONObject jSONObject) {
    // A null input leaves the model untouched, including any nested objects it already holds.
    if (jSONObject == null) {
      return;
    }
    // optInt yields 0 when the key is missing or not numeric.
    adGlobalConfigInfo.neoPageType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 69));
    // Each nested model is replaced on every non-null parse, so earlier nested state is discarded.
    // optJSONObject hands over null when the key is absent or not an object.
    adGlobalConfigInfo.neoScanAggregationSceneInfo = new AdGlobalConfigInfo.NeoScanAggregationSceneInfo();
    adGlobalConfigInfo.neoScanAggregationSceneInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 140)));
    adGlobalConfigInfo.cycleAggregationInfo = new AdGlobalConfigInfo.CycleAggregationInfo();
    adGlobalConfigInfo.cycleAggregationInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 242)));
    // optBoolean yields false when the key is missing.
    adGlobalConfigInfo.uaidEnable = jSONObject.optBoolean(Decoder.decode(new byte[]{}, 74));
    adGlobalConfigInfo.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
    adGlobalConfigInfo.adVideoPreCacheConfig.parseJson(jSONObject.optJSONObject(Decoder.decode(new byte[]{}, 3)));
  }

  private static JSONObject toJson(final AdGlobalConfigInfo adGlobalConfigInfo, JSONObject jSONObject) {
    // With a non-null target, the fields are added into the caller's object and that same object
    // is returned.
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    final int neoPageType = adGlobalConfigInfo.neoPageType;
    // A page type of 0 is left out, which matches the value optInt gives back when the key is
    // absent.
    if (neoPageType != 0) {
      JsonUtils.putValue(jSONObject,
              StringDecoder.decode(new byte[]{}, 110), neoPageType);
    }
    JsonUtils.putJsonModel(jSONObject,
            Decoder.decode(new byte[]{}, 253), adGlobalConfigInfo.neoScanAggregationSceneInfo);
    JsonUtils.putJsonModel(jSONObject,
            Decoder.decode(new byte[]{}, 7), adGlobalConfigInfo.cycleAggregationInfo);
    final boolean uaidEnable = adGlobalConfigInfo.uaidEnable;
    // A false flag is omitted for the same reason: reading it back still gives false.
    if (uaidEnable) {
      JsonUtils.putValue(jSONObject,
              StringDecoder.decode(new byte[]{}, 13), uaidEnable);
    }
    JsonUtils.putJsonModel(jSONObject,
            StringDecoder.decode(new byte[]{}, 208), adGlobalConfigInfo.adVideoPreCacheConfig);
    return jSONObject;
  }
}
