/*
 * A type 1 reward dialog whose template data is two fixed key and value pairs plus the inherited
 * rewardDesc. loadAd goes straight to showDialog, and no availability rule of its own is added
 * here.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import stringguard.runtime.codec.table.primary.StringDecoder;

import android.app.Activity;

import com.textguard.runtime.codec.TextDecoder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.ExtraInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类型为1的激励弹窗组件。
 */
public class EndCardComponent extends BaseWatchTimeReward {

    public EndCardComponent(Activity activity, AdInfo2 adInfo, ExtraInfo material) {
        super(activity, adInfo, material);
    }

    @Override
    public int getType() {
        // Returned as the code of a successful Result2.
        return 1;
    }

    @Override
    public String buildJson() {

        JSONObject templateData = new JSONObject();
        try {
            templateData.put(StringDecoder.decode(new byte[]{}, 156), TextDecoder.decode(new byte[]{}, 217));
            // rewardDesc is inherited and set by ComponentChain before loadAd; if it is null, the
            // key is left out, since JSONObject.put with null removes the mapping.
            templateData.put(TextDecoder.decode(new byte[]{}, 110), rewardDesc);
            templateData.put(StringDecoder.decode(new byte[]{}, 208), StringDecoder.decode(new byte[]{}, 244));
        } catch (JSONException e) {
            // A JSONException is only logged, and whatever was added before it is still returned.
            LogUtils.printException(e);
        }
        return templateData.toString();
    }

    @Override
    public float getRatio() {
        // This ratio is applied only when the ad's layout mode is 2.
        return 0.75f;
    }

    /**
     * 展示弹窗。
     *
     * @return 渲染结果。
     */
    @Override
    public Result2 loadAd(final RewardCallback callback) {
        return showDialog(callback);
    }
}
