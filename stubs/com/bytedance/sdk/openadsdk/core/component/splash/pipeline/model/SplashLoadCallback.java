// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.pipeline.model.SplashLoadCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.pipeline.model;

public class SplashLoadCallback {
    public SplashLoadCallback() { }
    public void setLoadStatus(int a0) { }
    public void setFailType(int a0) { }
    public void setFailReason(java.lang.String a0) { }
}
