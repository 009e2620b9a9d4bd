/*
 * Reads and writes the three int settings of an UnDownloadRegionConf: a material jump type, an
 * action bar type and a describe bar type. The public JsonConverter methods cast the model and
 * delegate to static helpers. Reading gives 0 for any missing key, and writing skips any field
 * equal to 0. A value of 0 therefore means "not set" and cannot be sent explicitly.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.support.codec.decoder.StringDecoder;

import com.textguard.runtime.codec.StringResolver;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class UnDownloadRegionConfJsonParser
        implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        parseJson((AdInfo.UnDownloadRegionConf) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return toJson((AdInfo.UnDownloadRegionConf) jsonmodel, jsonobject);
    }

    /**
     * A null input leaves all three ints as they were. optInt coerces values, so 2.7 becomes 2 and
     * "3" becomes 3, while a non-numeric value gives 0.
     */
    private static void parseJson(AdInfo.UnDownloadRegionConf bianhao, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        bianhao.materialJumpType = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 23));
        bianhao.actionBarType = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 145));
        bianhao.describeBarType = jsonobject.optInt(StringResolver.resolve(new byte[]{}, 15));
    }

    /**
     * With materialJumpType 2 and the other two fields at 0, only one key is written. With all
     * three at 0, the returned object gains no keys.
     */
    private static JSONObject toJson(AdInfo.UnDownloadRegionConf bianhao, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        if (bianhao.materialJumpType != 0) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 144), bianhao.materialJumpType);
        }
        if (bianhao.actionBarType != 0) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 148), bianhao.actionBarType);
        }
        if (bianhao.describeBarType != 0) {
            JsonUtils.putValue(jsonobject, StringResolver.resolve(new byte[]{}, 95), bianhao.describeBarType);
        }
        return jsonobject;
    }
}
