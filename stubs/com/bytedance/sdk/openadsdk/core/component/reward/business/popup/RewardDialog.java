// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.business.popup.RewardDialog: the
// base of the reward-bonus popups (DialogPopupPresenter, ExtraPopupPresenter). It is BaseRewardDialog (template popup) with the
// texts the presenter sets; its names lead to BaseRewardDialog's: createPopup/createDefaultPopup show the template popup,
// getExtraInfo is its data, getWidthRatio its ratio, and it is available when a component config is given and isReady says so.
package com.bytedance.sdk.openadsdk.core.component.reward.business.popup;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.core.component.reward.dialog.BaseRewardDialog;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardCallback;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.ExtraInfo;

public abstract class RewardDialog extends BaseRewardDialog {
    public AdInfo2 adModel;
    public String primaryText;
    public String secondaryText;
    public String detailValue;
    private RewardCallback callback;

    public RewardDialog(Activity activity, AdInfo2 adInfo) {
        super(activity, adInfo);
        this.adModel = adInfo;
    }

    public RewardDialog(Activity activity, AdInfo2 adInfo, ExtraInfo extraInfo) {
        super(activity, adInfo, extraInfo);
        this.adModel = adInfo;
    }

    public void setTitle(String title) { this.primaryText = title; }
    public void setSubtitle(String subtitle) { this.secondaryText = subtitle; }
    public void setRewardName(String rewardName) { this.detailValue = rewardName; }

    public RewardDialog withCallback(RewardCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Shows the popup with the callback given; true when it shows. */
    public boolean show() { return createPopup(callback).isSuccess(); }

    public Result2 createPopup(RewardCallback callback) { return showDialog(callback); }
    public Result2 createDefaultPopup(RewardCallback callback) { return showDialog(callback); }

    public String getExtraInfo() { return null; }
    @Override
    public String buildJson() { return getExtraInfo(); }

    public float getWidthRatio() { return super.getRatio(); }
    @Override
    public float getRatio() { return getWidthRatio(); }

    @Override
    public boolean isAvailable() { return material != null && isReady(); }

    public void resume() { }
    public void hide() { }
    public void dismiss() { lastResult.dismiss(); }
    public boolean isShowing() { return lastResult.isShowing(); }
}
