// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.interaction.condition.click.DislikeCondition: the
// click condition of an ad view's click listener; it holds the ad object and its download handler and tells its callback
// of each click. Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.interaction.condition.click;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.download.handler.FallbackListener;
import com.bytedance.sdk.openadsdk.open.bridge.ad.SplashCardEvent;

public class DislikeCondition {
    public interface DislikeCallback {
        void onTriggered(View view, int modeExposure);
    }

    private SplashCardEvent ad;
    private FallbackListener downloadHandler;
    private DislikeCallback callback;

    public DislikeCondition() { }
    public void bindAd(SplashCardEvent ad) { this.ad = ad; }
    public void setDownloadHandler(FallbackListener handler) { downloadHandler = handler; }
    public void setCallback(DislikeCallback callback) { this.callback = callback; }
    public void trigger(View view, int mode) {
        if (callback != null) callback.onTriggered(view, mode);
    }
}
