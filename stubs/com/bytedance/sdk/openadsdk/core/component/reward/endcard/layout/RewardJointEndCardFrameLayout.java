// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.endcard.layout.RewardJointEndCardFrameLayout:
// the joint end card's frame, a plain frame here (the SDK's end card views are not rebuilt).
package com.bytedance.sdk.openadsdk.core.component.reward.endcard.layout;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

public class RewardJointEndCardFrameLayout extends FrameLayout {
    public final AdInfo2 adInfo;
    public RewardJointEndCardFrameLayout(Context context, AdInfo2 adInfo) {
        super(context);
        this.adInfo = adInfo;
    }
}
