// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.view.ugen.UgenBanner: the
// reward page's template banner, a plain frame here (the template engine's banner is not rebuilt): show and hide set its
// visibility. Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.view.ugen;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class UgenBanner extends FrameLayout {
    public UgenBanner(Context context) {
        super(context);
    }
    public void show(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 adInfo, com.bytedance.sdk.openadsdk.core.slot.AdSlot2 adSlot) {
        setVisibility(View.VISIBLE);
    }
    public void hide() {
        setVisibility(View.GONE);
    }
}
