/*
 * Copies an ad's reward settings between a JSON object and an AdInfo.AdRewardInfo model. parseJson
 * reads the scalar fields, then attaches new CallBackStrategyInfo and RewardFraudVerifyInfo
 * instances and lets each parse its own sub-object. toJson casts and hands off to buildJson, which
 * writes the fields back and passes the nested models to JsonUtils.putJsonModel. Every key comes
 * from a decode call on an empty byte array with a number, and the read and write sides use
 * different numbers.
 */
package com.kwad.sdk.core.json.parser;

import strings.runtime.codec.internal.impl.Decoder;
import com.strings.runtime.text.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast runs before the null check, so a model of any other type throws
        // ClassCastException even when json is null.
        AdInfo.AdRewardInfo adRewardInfo = (AdInfo.AdRewardInfo) jsonModel;
        if (json != null) {
            // The fallback for a missing key is a decoded string turned into an int by new
            // Integer, so that string must parse as a decimal integer or a NumberFormatException
            // is thrown.
            adRewardInfo.skipShowTime = json.optInt(StringDecoder.decode(new byte[]{}, 121), new Integer(Decoder.decode(new byte[]{}, 251)).intValue());
            adRewardInfo.rewardTime = json.optInt(StringDecoder.decode(new byte[]{}, 23), new Integer(StringDecoder.decode(new byte[]{}, 187)).intValue());
            // Without a fallback, optInt and optBoolean give 0 and false for a missing key.
            adRewardInfo.showLandingPage = json.optInt(Decoder.decode(new byte[]{}, 251));
            adRewardInfo.rewardVideoEndCardSwitch = json.optBoolean(Decoder.decode(new byte[]{}, 0));
            adRewardInfo.recommendAggregateSwitch = json.optBoolean(StringDecoder.decode(new byte[]{}, 79));
            // A fresh instance is attached even when the sub-object is absent; the null from
            // optJSONObject is then handed to its parseJson.
            AdInfo.CallBackStrategyInfo callBackStrategyInfo = new AdInfo.CallBackStrategyInfo();
            adRewardInfo.callBackStrategyInfo = callBackStrategyInfo;
            callBackStrategyInfo.parseJson(json.optJSONObject(Decoder.decode(new byte[]{}, 217)));
            AdInfo.RewardFraudVerifyInfo rewardFraudVerifyInfo = new AdInfo.RewardFraudVerifyInfo();
            adRewardInfo.rewardFraudVerifyInfo = rewardFraudVerifyInfo;
            rewardFraudVerifyInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 70)));
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((AdInfo.AdRewardInfo) jsonModel, json);
    }

    private static JSONObject buildJson(AdInfo.AdRewardInfo info, JSONObject json) {
        // A null json gets a new object; otherwise the caller's object is filled in place and that
        // same instance is returned.
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 136), info.skipShowTime);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 16), info.rewardTime);
        // Only nonzero values are written, so 0 and a missing key look the same; skipShowTime and
        // rewardTime above are always written.
        if (info.showLandingPage != 0) {
            JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 233), info.showLandingPage);
        }
        if (info.rewardVideoEndCardSwitch) {
            JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 213), info.rewardVideoEndCardSwitch);
        }
        if (info.recommendAggregateSwitch) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 96), info.recommendAggregateSwitch);
        }
        JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 12), info.callBackStrategyInfo);
        JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 141), info.rewardFraudVerifyInfo);
        return json;
    }
}
