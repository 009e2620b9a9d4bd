/*
 * Parses an ad's dynamic display settings from JSON and answers questions about them through
 * static helpers. Each helper fetches the instance attached to an AdInfo2 via getConfig and
 * returns a neutral value (0, false, empty string or null) when there is none, so callers need no
 * null checks. The constructor normalizes mode to 0, 1 or 3 and reads the remaining fields from a
 * nested object; toJson writes the fields back out in the same two-level shape. Several checks
 * build on hasValidConfig, which requires a non-zero mode and a non-empty title.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import shield.core.strings.codec.impl.OpenOptions;

import android.text.TextUtils;

import com.guard.strings.decoder.StringDecoder;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.ugeno.model.UgenoModel;

import org.json.JSONObject;

public class DynamicConfig {
    /**
     * Normalized by the constructor to 0, 1 or 3; 0 means no valid dynamic layer for
     * hasValidConfig.
     */
    private int mode = 0;
    private String title;
    private int minShowCount;
    private int maxShowCount;
    private int style;
    private int category;
    private boolean enabled;
    private String extraKey;
    private String extraValue;
    private int type;

    public DynamicConfig(JSONObject json) {
        // A null argument leaves every field at its default: mode 0, title null, counts 0 and
        // enabled false.
        if (json == null) {
            return;
        }
        mode = json.optInt(OpenOptions.decode(new byte[]{}, 222), 0);
        // Out-of-range values fall back to 0 before the 2-to-3 step, so 5 becomes 0 while 2
        // becomes 3.
        if (mode < 0 || mode > 3) {
            mode = 0;
        }
        // mode 2 is treated as mode 3
        if (mode == 2) {
            mode = 3;
        }

        JSONObject configJson = json.optJSONObject(OpenOptions.decode(new byte[]{}, 109));
        // Without the nested object only mode is set, leaving title null, which makes
        // hasValidConfig false.
        if (configJson == null) {
            return;
        }
        title = configJson.optString(OpenOptions.decode(new byte[]{}, 164));
        minShowCount = configJson.optInt(StringDecoder.decode(new byte[]{}, 78), 0);
        maxShowCount = configJson.optInt(OpenOptions.decode(new byte[]{}, 163), 0);
        style = configJson.optInt(OpenOptions.decode(new byte[]{}, 117));
        category = configJson.optInt(StringDecoder.decode(new byte[]{}, 168));
        enabled = configJson.optBoolean(StringDecoder.decode(new byte[]{}, 62), false);

        // extraKey and extraValue stay null when this nested object is absent; buildUgenoModel
        // then returns null.
        JSONObject extra = configJson.optJSONObject(StringDecoder.decode(new byte[]{}, 163));
        if (extra != null) {
            extraKey = extra.optString(OpenOptions.decode(new byte[]{}, 116));
            extraValue = extra.optString(StringDecoder.decode(new byte[]{}, 54));
        }
        type = configJson.optInt(OpenOptions.decode(new byte[]{}, 45));
    }

    /**
     * 获取最大展示次数
     */
    public static int getMaxShowCount(AdInfo2 adInfo2) {
        DynamicConfig dynamicConfig = getConfig(adInfo2);
        if (dynamicConfig == null) {
            return 0;
        }
        // Negative stored counts are reported as 0, e.g. -2 gives 0 and 4 gives 4.
        int ret = dynamicConfig.maxShowCount;
        return Math.max(ret, 0);
    }

    /**
     * 获取是否是类型三
     *
     * @return true: 类型3  false:否
     */
    public static boolean isStyleThree(AdInfo2 adInfo2) {
        DynamicConfig dynamicConfig = getConfig(adInfo2);
        if (dynamicConfig == null) {
            return false;
        }
        // Tests category, not style, against 3.
        return dynamicConfig.category == 3;
    }

    /**
     * 获取类型
     */
    public static int getType(AdInfo2 adInfo2) {
        DynamicConfig dynamicConfig = getConfig(adInfo2);
        if (dynamicConfig == null) {
            return 0;
        }
        return dynamicConfig.type;
    }

    /**
     * 获取dynamic模式
     *
     * @return 0、1 或 3
     */
    public static int getMode(AdInfo2 adInfo2) {
        DynamicConfig dynamicConfig = getConfig(adInfo2);
        if (dynamicConfig == null) {
            return 0;
        }
        return dynamicConfig.mode;
    }

    /**
     * 是否是模式三且配置有效
     */
    public static boolean isModeThreeWithTitle(AdInfo2 adInfo2) {
        DynamicConfig dynamicConfig = getConfig(adInfo2);
        if (dynamicConfig == null) {
            return false;
        }
        // hasValidConfig already rejects mode 0, so this amounts to mode 3 with a non-empty title.
        return getMode(adInfo2) == 3 && hasValidConfig(adInfo2);
    }

    /**
     * 判断类型是否是type2
     */
    public static boolean isTypeTwo(AdInfo2 adInfo2) {
        DynamicConfig dynamicConfig = getConfig(adInfo2);
        if (dynamicConfig == null) {
            return false;
        }
        return dynamicConfig.type == 2;
    }

    /**
     * 判断模式是否为模式1，样式是否为样式1
     *
     * @return true  表示是， false 表示不是
     */
    public static boolean isModeOneStyleOne(AdInfo2 adInfo2) {
        DynamicConfig dynamicConfig = getConfig(adInfo2);
        if (dynamicConfig == null) {
            return false;
        }
        return dynamicConfig.mode == 1 && dynamicConfig.style == 1;
    }

    /**
     * 构造ugeno model对象
     */
    public static UgenoModel buildUgenoModel(AdInfo2 adInfo) {
        DynamicConfig dynamicConfig = getConfig(adInfo);
        if (dynamicConfig == null) {
            return null;
        }
        // An empty key means no model; a null extraValue is still passed through when the key is
        // present.
        if (TextUtils.isEmpty(dynamicConfig.extraKey)) {
            return null;
        }

        UgenoModel model = new UgenoModel();
        model.setKey(dynamicConfig.extraKey);
        model.setValue(dynamicConfig.extraValue);
        // The extra key doubles as the model id.
        model.setId(dynamicConfig.extraKey);
        return model;
    }

    /**
     * 判断类型是否是type1
     */
    public static boolean isTypeOne(AdInfo2 adInfo2) {
        DynamicConfig dynamicConfig = getConfig(adInfo2);
        if (dynamicConfig == null) {
            return false;
        }
        return dynamicConfig.type == 1;
    }

    /**
     * 获取 DynamicConfig
     */
    public static DynamicConfig getConfig(AdInfo2 adInfo2) {
        if (adInfo2 == null) {
            return null;
        }

        // All static helpers go through here, so the null AdInfo2 case is handled once.
        return adInfo2.getDynamicConfig();
    }

    /**
     * 判断模式是否为模式1，样式是否为样式2
     *
     * @return true  表示是， false 表示不是
     */
    public static boolean isModeOneStyleTwo(AdInfo2 adInfo2) {
        DynamicConfig dynamicConfig = getConfig(adInfo2);
        if (dynamicConfig == null) {
            return false;
        }
        // Unlike isModeOneStyleOne, this also requires a non-empty title.
        if (!hasValidConfig(adInfo2)) {
            return false;
        }
        return dynamicConfig.mode == 1 && dynamicConfig.style == 2;
    }

    /**
     * 配置有效且已启用
     */
    public static boolean isEnabledAndValid(AdInfo2 adInfo2) {
        // Both checks fetch the config again; the result is true only for a non-zero mode, a
        // non-empty title and the enabled flag.
        if (!hasValidConfig(adInfo2)) {
            return false;
        }

        return isEnabled(adInfo2);
    }

    /**
     * 动态配置是否启用
     */
    public static boolean isEnabled(AdInfo2 adInfo2) {
        DynamicConfig dynamicConfig = getConfig(adInfo2);
        if (dynamicConfig == null) {
            return false;
        }

        return dynamicConfig.enabled;
    }

    /**
     * 获取最小展示次数
     */
    public static int getMinShowCount(AdInfo2 adInfo2) {
        DynamicConfig dynamicConfig = getConfig(adInfo2);
        if (dynamicConfig == null) {
            return 0;
        }
        int ret = dynamicConfig.minShowCount;
        return Math.max(ret, 0);
    }

    /**
     * 获取弹出表单标题
     *
     * @return 默认”“
     */
    public static String getTitle(AdInfo2 adInfo2) {
        DynamicConfig dynamicConfig = getConfig(adInfo2);
        if (dynamicConfig == null) {
            return "";
        }
        // May return null rather than the empty string when the config was built without its
        // nested object.
        return dynamicConfig.title;
    }

    public void toJson(JSONObject jsonObject) {
        try {
            // Kept in its own try so a failure here still lets the nested object be written.
            jsonObject.put(OpenOptions.decode(new byte[]{}, 36), mode);
        } catch (Exception e) {
            LogUtils.logException(e);
        }

        JSONObject dynamicObj = new JSONObject();
        try {
            dynamicObj.put(StringDecoder.decode(new byte[]{}, 74), title);
            dynamicObj.put(OpenOptions.decode(new byte[]{}, 101), minShowCount);
            dynamicObj.put(StringDecoder.decode(new byte[]{}, 136), maxShowCount);
            dynamicObj.put(StringDecoder.decode(new byte[]{}, 183), style);
            dynamicObj.put(StringDecoder.decode(new byte[]{}, 197), category);
            dynamicObj.put(StringDecoder.decode(new byte[]{}, 123), type);
            dynamicObj.put(StringDecoder.decode(new byte[]{}, 54), enabled);

            // The extra object is written even when nothing was parsed into it; put with a null
            // value removes the key, so unset members are simply absent.
            JSONObject extra = new JSONObject();
            extra.put(StringDecoder.decode(new byte[]{}, 16), extraKey);
            extra.put(StringDecoder.decode(new byte[]{}, 14), extraValue);
            dynamicObj.put(OpenOptions.decode(new byte[]{}, 219), extra);

            // The nested object is attached last, so any earlier put failure leaves it out of
            // jsonObject entirely.
            jsonObject.put(StringDecoder.decode(new byte[]{}, 185), dynamicObj);

        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /**
     * 是否有有效弹层：模式不为0且标题不为空
     */
    public static boolean hasValidConfig(AdInfo2 adInfo2) {
        DynamicConfig dynamicConfig = getConfig(adInfo2);
        if (dynamicConfig == null) {
            return false;
        }

        // Goes through getMode, which re-fetches the same instance, so only modes 1 and 3 pass.
        if (getMode(adInfo2) == 0) {
            return false;
        }

        return !android.text.TextUtils.isEmpty(dynamicConfig.title);

    }
}
