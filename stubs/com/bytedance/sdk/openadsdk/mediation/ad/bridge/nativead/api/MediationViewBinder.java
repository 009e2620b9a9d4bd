// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.mediation.ad.bridge.nativead.api.MediationViewBinder: only the members its callers use.
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.nativead.api;

public class MediationViewBinder {
    public MediationViewBinder() { }
    public <T> T getLogoLayoutId() { return null; }
    public <T> T getMediaViewId() { return null; }
}
