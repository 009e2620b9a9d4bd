/*
 * Reads the ordered list of component configs for the ad and builds the component that matches
 * each config's code. It copies its own reward settings, ids, extras and template onto that
 * component, then calls the component's loadAd. The first success is returned. currentRenderer
 * holds the component being tried, and buildJson and setTemplateJson delegate to it.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import android.app.Activity;

import com.textguard.runtime.codec.TextDecoder;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.ExtraInfo;
import com.bytedance.sdk.openadsdk.core.settings.GlobalAdConfig;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 协调不同激励弹窗组件的链式执行器。
 * <p>
 * 根据下发的配置依次尝试各个组件，直到其中一个加载成功。
 */
public class ComponentChain extends BaseWatchTimeReward {

    /**
     * 最近一次创建的组件实例。
     */
    public BaseWatchTimeReward currentRenderer;

    /**
     * 使用宿主Activity与广告模型初始化链式执行器。
     *
     * @param activity 承载弹窗展示的Activity。
     * @param adInfo   当前加载的广告数据对象。
     */
    public ComponentChain(Activity activity, AdInfo2 adInfo) {
        super(activity, adInfo);
    }

    /**
     * 按顺序依次尝试不同类型的组件，直至其中一个加载成功。
     *
     * @param callback 传给各组件的回调。
     * @return 第一个成功的结果，全部失败时返回失败结果。
     */
    @Override
    public Result2 loadAd(RewardCallback callback) {

        // A null list fails at once; an empty list runs no iterations and also ends in failure.
        ArrayList<ExtraInfo> items = GlobalAdConfig.getItems(adInfo);

        if (items == null) {
            return new Result2(false, 0, "");
        }

        for (ExtraInfo extraMaterial : items) {
            // Codes 1 to 6 each build one component type; any other code builds nothing new.
            switch (extraMaterial.getCode()) {

                case 1:
                    currentRenderer = new EndCardComponent(activity, adInfo, extraMaterial);
                    break;
                case 2:
                    currentRenderer = new JsonRewardController(activity, adInfo, extraMaterial);
                    break;
                case 3:
                    currentRenderer = new WatchTimeReward(activity, adInfo, extraMaterial);
                    break;
                case 4:
                    currentRenderer = new CloseComponent(activity, adInfo, extraMaterial);
                    break;
                case 5:
                    currentRenderer = new BalanceComponent(activity, adInfo, extraMaterial);
                    break;
                case 6:
                    currentRenderer = new CountdownComponent(activity, adInfo, extraMaterial);
                    break;
                default:
                    break;
            }

            // Skipped only while no component has been built for a code so far.
            if (currentRenderer == null) {
                continue;
            }
            // 传参
            currentRenderer.setRewardConfig(rewardConfig);
            currentRenderer.setRewardDesc(rewardDesc);
            currentRenderer.setRewardState(rewardState);
            currentRenderer.setSceneInfo(sceneInfo);
            currentRenderer.setAdSlotId(this.adSlotId);
            currentRenderer.setPlacement(this.placement);
            currentRenderer.setAvailable(available);
            currentRenderer.setExtraData(extraData);
            currentRenderer.mergeExtras(this.extras);
            // Here the chain's templateJson is normally empty, so getJson calls this class's
            // buildJson. That method asks the component just built for its data and adds
            // extraData, and the result becomes the component's fixed template.
            currentRenderer.setTemplateJson(getJson());
            Result2 result = currentRenderer.loadAd(callback);

            // Components that fail leave the loop running, and the next config is tried.
            if (result.isSuccess()) {
                return result;// 跳出loop
            }
        }
        return new Result2(false, 0, "");
    }

    /**
     * 生成当前组件的模板数据，并附加额外数据。
     *
     * @return 当前组件的JSON数据，没有组件时为null。
     */
    @Override
    public String buildJson() {

        // This stays null until loadAd has built a component, so a chain that has not run gives no
        // data.
        if (currentRenderer == null) {
            return null;
        }
        // 业务组件的数据
        String json = currentRenderer.buildJson();
        try {
            JSONObject currentDataObject = new JSONObject(json);
            // The extra data is added under a fixed key; a null extraData leaves the key out,
            // since JSONObject.put with a null value removes the mapping.
            currentDataObject.put(TextDecoder.decode(new byte[]{}, 229), extraData);
            json = currentDataObject.toString();
        } catch (JSONException e) {
            // 解析失败时返回组件原始数据
        }
        // If the component data is not valid JSON, its original string is returned unchanged.
        return json;
    }

    /**
     * 将外部传入的模板同步到当前组件。
     *
     * @param templateJson 上层指定的模板JSON字符串。
     */
    @Override
    public void setTemplateJson(String templateJson) {
        super.setTemplateJson(templateJson);
        if (currentRenderer == null) {
            return;
        }
        // Forwarded so the current component uses the same template, in addition to the chain's
        // own field.
        currentRenderer.setTemplateJson(templateJson);

    }

}
