/*
 * A type 6 reward dialog fed from a nested object in the config's raw json, which supplies two
 * integers and two strings. It can be shown only when both integers are nonzero. buildJson places
 * the duration between two fixed text pieces, and it builds a give text from the name and unit in
 * one of four fixed forms.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import stringguard.runtime.codec.table.primary.StringDecoder;

import android.app.Activity;
import android.text.TextUtils;

import com.textguard.runtime.codec.TextDecoder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.ExtraInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类型为6的激励弹窗组件。
 * <p>
 * 从组件配置中读取两个数值和两段文字，生成模板数据。
 */
public class CountdownComponent extends BaseWatchTimeReward {

    /**
     * This stays 0 when the config has no nested object, which makes isAvailable return false.
     */
    private int    rewardAmount;

    private int    watchDuration;

    /**
     * The name and unit stay null when the nested object is missing; TextUtils.isEmpty treats that
     * the same as empty.
     */
    private String rewardName;

    private String rewardUnit;

    /**
     * 解析组件配置。
     *
     * @param activity 当前展示激励弹窗的Activity。
     * @param adInfo   广告数据实体。
     * @param material 组件配置。
     */
    public CountdownComponent(Activity activity, AdInfo2 adInfo, ExtraInfo material) {
        super(activity, adInfo, material);

        JSONObject rawJson = material.getRawJson();
        if (rawJson == null) {
            // With no raw json, all four fields keep their defaults, and the component is never
            // shown.
            return;
        }
        JSONObject countdownInfo = rawJson.optJSONObject(TextDecoder.decode(new byte[]{}, 242));
        if (countdownInfo == null) {
            return;
        }
        // optInt gives 0 for a missing key, which also blocks display.
        rewardAmount = countdownInfo.optInt(TextDecoder.decode(new byte[]{}, 121));
        watchDuration = countdownInfo.optInt(StringDecoder.decode(new byte[]{}, 59));
        // optString gives an empty string for a missing key, which selects one of the shorter give
        // texts below.
        rewardName = countdownInfo.optString(StringDecoder.decode(new byte[]{}, 70));
        rewardUnit = countdownInfo.optString(StringDecoder.decode(new byte[]{}, 1));
    }

    /**
     * 两个数值都不为零时才可展示。
     *
     * @return 是否可展示。
     */
    @Override
    public boolean isAvailable() {
        // For example, an amount of 10 with a duration of 0 is not shown; both values must be
        // nonzero.
        if (rewardAmount == 0) {
            return false;
        }
        return watchDuration != 0;
    }

    /**
     * 构建组件所需的模板数据。
     *
     * @return JSON字符串。
     */
    @Override
    public String buildJson() {
        JSONObject templateData = new JSONObject();
        try {
            templateData.put(StringDecoder.decode(new byte[]{}, 6), rewardAmount);

            // For a duration of 30, this is the fixed prefix, then "30", then the fixed suffix.
            String rewardDescription = TextDecoder.decode(new byte[]{}, 239) + watchDuration
                    + StringDecoder.decode(new byte[]{}, 33);
            templateData.put(TextDecoder.decode(new byte[]{}, 201), rewardDescription);

            String giveText;
            // There are four cases: neither name nor unit gives a fixed text; only a unit gives a
            // prefix plus the unit; only a name gives a prefix plus the name; both give a prefix,
            // the name, a separator and the unit.
            if (TextUtils.isEmpty(rewardName)) {
                if (TextUtils.isEmpty(rewardUnit)) {
                    giveText = StringDecoder.decode(new byte[]{}, 146);
                } else {
                    giveText = TextDecoder.decode(new byte[]{}, 148) + rewardUnit;
                }
            } else {
                if (TextUtils.isEmpty(rewardUnit)) {
                    giveText = StringDecoder.decode(new byte[]{}, 127) + rewardName;
                } else {
                    giveText = TextDecoder.decode(new byte[]{}, 215) + rewardName
                            + TextDecoder.decode(new byte[]{}, 12) + rewardUnit;
                }
            }
            templateData.put(TextDecoder.decode(new byte[]{}, 201), rewardName);
            templateData.put(StringDecoder.decode(new byte[]{}, 223), giveText);
        } catch (JSONException e) {
            LogUtils.printException(e);
        }
        return templateData.toString();
    }

    /**
     * 组件类型编号。
     *
     * @return 组件的类型标识。
     */
    @Override
    public int getType() {
        return 6;
    }

    @Override
    public float getRatio() {
        // The same value as the base default, used only in layout mode 2.
        return 0.55f;
    }

    @Override
    public Result2 loadAd(RewardCallback callback) {
        // Goes straight to showDialog, which checks the two numbers through isAvailable first.
        return showDialog(callback);
    }

}
