/*
 * Decides whether a live component may be triggered. isAllowedType scans a JSON array of objects
 * for any of three excluded type values. isNotDisabled reads a boolean disable flag from the ad's
 * dynamic template JSON.
 */
package com.bytedance.sdk.openadsdk.core.live.check;

import guard.strings.codec.text.runtime.Decoder;

import android.text.TextUtils;

import com.guard.text.codec.StringDecoder;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.ugeno.view.DynamicTemplateInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 直播过滤器
 * 用于判断直播组件是否符合允许触发的条件
 */
public class LiveFilter {

    /**
     * 判断 JSON 数组中是否不含被排除的类型
     * @param jsonString JSON 数组字符串
     * @return 没有被排除的类型时返回 true，否则返回 false
     */
    public static boolean isAllowedType(String jsonString) {
        // Null or empty input counts as allowed.
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONArray listeners = new JSONArray(jsonString);
                int len = listeners.length();
                for (int i = 0; i < len; i++) {
                    JSONObject item = listeners.getJSONObject(i);
                    if (item == null) continue;
                    // A missing field yields null, which matches none of the three excluded
                    // values.
                    String str = item.optString(StringDecoder.decode(new byte[]{}, 67), null);
                    if (
                        TextUtils.equals(str, StringDecoder.decode(new byte[]{}, 167))
                        || TextUtils.equals(str, StringDecoder.decode(new byte[]{}, 224))
                        || TextUtils.equals(str, Decoder.decode(new byte[]{}, 11))
                        ) {
                        // The first matching object stops the scan; for example, a match at index
                        // 2 returns false without reading index 3.
                        return false;
                    }
                }
            } catch (Throwable th) {
                //忽略
            }
        }
        // Also reached after a parse error or a non-object element, which abandons the scan and
        // allows the type.
        return true;
    }

    /**
     * Requires a non-null adInfo. Returns false when there is no template or no template JSON.
     * Otherwise it returns true unless the template's boolean flag is true, and an absent flag
     * reads as false.
     */
    public static boolean isNotDisabled(AdInfo2 adInfo) {
        DynamicTemplateInfo dtmp = adInfo.getTemplateInfo();
        if (dtmp != null) {
            JSONObject tmpObj = dtmp.getTemplateJson();
            if (tmpObj != null) {
                boolean isDisable = tmpObj.optBoolean(StringDecoder.decode(new byte[]{}, 126), false);
                return !isDisable;
            }
        }
        return false;
    }

}
