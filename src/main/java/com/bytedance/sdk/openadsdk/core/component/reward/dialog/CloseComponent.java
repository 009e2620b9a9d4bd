/*
 * A type 4 reward dialog, shown whenever the inherited available switch is set. Its template data
 * is a single fixed key and value, and loadAd goes straight to showDialog.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import android.app.Activity;

import com.textguard.runtime.codec.TextDecoder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.ExtraInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类型为4的激励弹窗组件，是否展示由父类的开关决定。
 */
public class CloseComponent extends BaseWatchTimeReward {

    /**
     * 构造函数。
     *
     * @param activity 当前展示激励弹窗的Activity。
     * @param adInfo   广告数据实体。
     * @param material 组件配置。
     */
    public CloseComponent(Activity activity, AdInfo2 adInfo, ExtraInfo material) {
        super(activity, adInfo, material);
    }

    /**
     * 展示弹窗。
     *
     * @return 激励弹窗展示结果。
     */
    @Override
    public Result2 loadAd(RewardCallback callback) {
        return showDialog(callback);
    }

    @Override
    public boolean isAvailable() {
        // The value comes from the base class; ComponentChain copies its own setting here through
        // setAvailable before calling loadAd.
        return available;
    }

    /**
     * 构建卡片模板所需的数据内容。
     *
     * @return JSON字符串。
     */
    @Override
    public String buildJson() {
        JSONObject templateData = new JSONObject();
        try {
            // The key and value are both fixed, so the data never depends on the ad.
            templateData.put(TextDecoder.decode(new byte[]{}, 225), TextDecoder.decode(new byte[]{}, 55));
        } catch (JSONException e) {
            LogUtils.printException(e);
        }
        return templateData.toString();
    }

    /**
     * 组件类型编号。
     *
     * @return 组件类型标识。
     */
    @Override
    public int getType() {
        // Returned as the code of a successful Result2.
        return 4;
    }

    @Override
    public float getRatio() {
        // This ratio is used only when the ad's layout mode is 2.
        return 0.85f;
    }


}
