// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.render.BindAdRunnable: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.render;

public class BindAdRunnable implements com.bytedance.sdk.openadsdk.core.appcheck.AdStatusLoader.StatusListener {
    public android.content.Context context;
    public com.bytedance.sdk.openadsdk.core.ugeno.render.BindAdRunnable view;
    public BindAdRunnable() { }
    private BaseUgenoView owner;
    private com.bytedance.sdk.openadsdk.core.settings.AdInfo2 adInfo;
    private com.bytedance.adsdk.ugeno.config.BaseWidget component;
    public BindAdRunnable(BaseUgenoView owner, com.bytedance.sdk.openadsdk.core.settings.AdInfo2 adInfo, com.bytedance.adsdk.ugeno.config.BaseWidget component) {
        this.owner = owner;
        this.adInfo = adInfo;
        this.component = component;
    }
    @Override
    public void onComplete() { if (owner != null) BaseUgenoView.renderAd(owner, adInfo, component); }
    @Override
    public void onStatus(String status, boolean available) { }
}
