// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.view.RewardPopup: the popup that
// offers the reward for a click during the video, a plain dialog (the SDK's popup layout is not here); its listener hears
// cancel and confirm.
package com.bytedance.sdk.openadsdk.core.component.reward.view;

import android.app.Activity;
import android.app.Dialog;

import com.bytedance.sdk.openadsdk.core.report.InteractionSession;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

public class RewardPopup extends Dialog {
    public final AdInfo2 adInfo;
    public final Listener listener;
    public InteractionSession session;

    public RewardPopup(Activity activity, AdInfo2 adInfo, Listener listener) {
        super(activity);
        this.adInfo = adInfo;
        this.listener = listener;
    }
    public void setInteractionSession(InteractionSession session) { this.session = session; }

    public interface Listener {
        void onCancel(Dialog dialog);
        void onConfirm(Dialog dialog);
    }
}
