/*
 * Reads fields from a map and from JSON strings. isMissingValidItem parses the string, requires an
 * object under one key and then asks hasValidItem. hasValidItem parses the string again and looks
 * for an enabled config object that holds at least one item flagged on with a positive width and
 * height.
 */
package com.bytedance.sdk.openadsdk.core.live.check;

import guard.strings.codec.text.runtime.Decoder;

import android.text.TextUtils;

import com.guard.text.codec.StringDecoder;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 直播相关 JSON 数据校验工具类
 */
public class LiveValidator {

    /**
     * 读取 map 中的整数字段，读取失败时返回 0
     */
    public static int getIntValue(Map<String, Object> map) {
        // A null map, a missing key, a null value or a non-Integer value all throw here and end up
        // returning 0.
        try {
            Object value = map.get(StringDecoder.decode(new byte[]{}, 94));
            return (Integer) value;
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * 检查 JSON 数据中是否缺少有效项
     * @param jsonString JSON 字符串
     * @return 存在配置对象但没有有效项时返回 true，否则返回 false
     */
    public static boolean isMissingValidItem(String jsonString) {
        try {
            if (TextUtils.isEmpty(jsonString)) {
                return false;
            }
            JSONObject root = new JSONObject(jsonString);
            JSONObject view = root.optJSONObject(StringDecoder.decode(new byte[]{}, 79));
            if (view == null) {
                return false;
            }
            // Gives true only when the first object exists and no valid item is found; every parse
            // failure returns false.
            boolean virtual = hasValidItem(jsonString);
            return !virtual;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 检查 JSON 中是否存在有效项
     */
    private static boolean hasValidItem(String jsonString) {
        try {
            if (TextUtils.isEmpty(jsonString)) {
                return false;
            }
            JSONObject root = new JSONObject(jsonString);
            JSONObject view = root.optJSONObject(StringDecoder.decode(new byte[]{}, 159));
            if (view == null) {
                return false;
            }
            int clickable = view.optInt(StringDecoder.decode(new byte[]{}, 77));
            JSONArray item = view.optJSONArray(StringDecoder.decode(new byte[]{}, 65));
            // The config flag must be exactly 1. optInt returns 0 when the flag is absent, so a
            // missing flag gives false.
            if (clickable != 1) {
                return false;
            }
            if (item != null) {
                for (int i = 0; i < item.length(); i++) {
                    JSONObject itemObj = item.optJSONObject(i);
                    // A null array entry throws here and the whole check returns false, even if
                    // later entries would qualify.
                    int clickableItem = itemObj.optInt(Decoder.decode(new byte[]{}, 225));
                    int viewWidth = itemObj.optInt(Decoder.decode(new byte[]{}, 191));
                    long viewHeight = itemObj.optLong(StringDecoder.decode(new byte[]{}, 95));
                    // The first qualifying item wins. For example, flag 1, width 10, height 0 is
                    // skipped, while flag 1, width 10, height 20 returns true.
                    if (clickableItem == 1 && viewWidth > 0 && viewHeight > 0) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;

    }
}
