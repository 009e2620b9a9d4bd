// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.dialog.BaseWatchTimeReward: the
// reward popup base that the template components (ComponentChain and its kinds) and the plain RewardDialog controllers extend.
// It is BaseRewardDialog with the reward state the callers set and read; the other names the subclasses override
// (getTitle, canShow, getRewardType, getRewardRatio, getConfigJson, createRewardTask, showDefaultDialog) lead to its members.
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.ExtraInfo;
import com.bytedance.sdk.openadsdk.core.widget.RewardDialog;

public abstract class BaseWatchTimeReward extends BaseRewardDialog {
    public ExtraInfo extraInfo;
    public boolean available;
    public boolean canClose;
    public boolean hasReward;
    public boolean isRewardable;
    public int watchDuration;
    public int rewardCount;
    public String rewardAmount;
    public String rewardUnit;
    public Object rewardConfig;
    public Object rewardDesc;
    public Object rewardState;
    public Object sceneInfo;
    public Object extraData;

    public BaseWatchTimeReward(Activity activity, AdInfo2 adInfo) {
        super(activity, adInfo);
    }

    public BaseWatchTimeReward(Activity activity, AdInfo2 adInfo, ExtraInfo extraInfo) {
        super(activity, adInfo, extraInfo);
        this.extraInfo = extraInfo;
    }

    public void setRewardConfig(Object rewardConfig) { this.rewardConfig = rewardConfig; }
    public void setRewardDesc(Object rewardDesc) { this.rewardDesc = rewardDesc; }
    public void setRewardState(Object rewardState) { this.rewardState = rewardState; }
    public void setSceneInfo(Object sceneInfo) { this.sceneInfo = sceneInfo; }
    public void setAvailable(boolean available) { this.available = available; }
    public void setExtraData(Object extraData) { this.extraData = extraData; }
    /** The reward page's calls: whether its video played to the end (the tip may close then), and its reward state. */
    public void setVideoInfo(boolean videoFinished) { this.canClose = videoFinished; }
    public void configure(boolean videoFinished) { setVideoInfo(videoFinished); }
    public void configure(Object rewardState) { setRewardState(rewardState); }
    public com.bytedance.sdk.openadsdk.core.component.reward.dialog.result.TipResult show(RewardCallback callback) {
        return new com.bytedance.sdk.openadsdk.core.component.reward.dialog.result.TipResult(showDialog(callback));
    }

    /** The text a plain dialog shows; it is this popup's template data. */
    public String getTitle() { return null; }
    public String getConfigJson() { return getTitle(); }
    @Override
    public String buildJson() { return getConfigJson(); }

    public boolean canShow() { return true; }
    public boolean isRewardAvailable() { return canShow(); }
    /** Without a component config there is no template to load. */
    @Override
    public boolean isAvailable() { return material != null && isRewardAvailable(); }

    public int getRewardType() { return 0; }
    @Override
    public int getType() { return getRewardType(); }

    public float getRewardRatio() { return 0.55f; }
    @Override
    public float getRatio() { return getRewardRatio(); }

    public Result2 createRewardTask(RewardCallback callback) { return super.loadAd(callback); }
    @Override
    public Result2 loadAd(RewardCallback callback) { return createRewardTask(callback); }

    /** The template popup of BaseRewardDialog, for subclasses whose showDialog is their own. */
    public Result2 showDefaultDialog(RewardCallback callback) { return super.showDialog(callback); }
    public Result2 buildResult(RewardCallback callback) { return showDialog(callback); }

    public void grantReward(RewardCallback callback) { }
    public void onWidgetAttached(RewardDialog dialog) { }
    public void dismissDialog() { }
    public boolean isDialogShowing() { return false; }
}
