// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.dialog.result.TipResult: the
// result of a reward tip shown by the reward page; it is the popup's BaseRewardDialog.Result2 under the name the countdown
// page reads. Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.dialog.result;

import com.bytedance.sdk.openadsdk.core.component.reward.dialog.BaseRewardDialog;

public class TipResult extends BaseRewardDialog.Result2 {
    private final BaseRewardDialog.Result2 shown;
    public TipResult(BaseRewardDialog.Result2 shown) {
        super(shown.isSuccess(), shown.getCode(), shown.getMessage());
        this.shown = shown;
    }
    @Override
    public boolean isShowing() { return shown.isShowing(); }
    @Override
    public void dismiss() { shown.dismiss(); }
}
