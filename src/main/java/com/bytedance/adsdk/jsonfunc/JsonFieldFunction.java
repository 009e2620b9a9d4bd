/*
 * Looks up a string through a fixed path: the given object, then a nested object under a decoded
 * key, then the object for the strategy id, then the field. A missing or empty value at any step
 * yields the default. Any argument count other than three yields null.
 */
package com.bytedance.adsdk.jsonfunc;

import android.text.TextUtils;

import com.stringpool.codec.util.StringDecoder;

import org.json.JSONObject;

/**
 * 根据策略id和json_field从配置对象中读取一个字符串值，取不到时返回默认值
 */
public class JsonFieldFunction implements JsonFunction{
    @Override
    public Object apply(JSONObject jsonObject, Object[] objects) {
        if (objects != null && objects.length == 3) {
            // Arguments are read as [0] field name, [1] strategy id and [2] default. A null
            // default becomes the text "null".
            String defautValue = String.valueOf(objects[2]);
            String strategyId = String.valueOf(objects[1]);
            String jsonField = String.valueOf(objects[0]);

            if (TextUtils.isEmpty(jsonField)) {
                return defautValue;
            }

            if (jsonObject == null) {
                return defautValue;
            }

            JSONObject groupObj = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 55));
            if (groupObj == null) {
                return defautValue;
            }

            JSONObject jsonObject1 = groupObj.optJSONObject(strategyId);
            if (jsonObject1 == null) {
                return defautValue;
            }

            String jsonObject2 = jsonObject1.optString(jsonField);
            if (TextUtils.isEmpty(jsonObject2)) {
                return defautValue;
            }

            return jsonObject2;
        }
        return null;
    }
}
