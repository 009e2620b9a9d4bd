// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.common.model.SplashLoadCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.common.model;

public class SplashLoadCallback {
    public SplashLoadCallback() { }
    public void setRequested(boolean a0) { }
    public void setErrorCode(int a0) { }
    public void setErrorMessage(java.lang.String a0) { }
    public void setRequestTime(long a0) { }
}
