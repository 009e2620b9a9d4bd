// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashLoadCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.load.model;

public class SplashLoadCallback {
    public SplashLoadCallback() { }
    public void setErrorCode(int a0) { }
    public void setErrorMsg(java.lang.String a0) { }
    public void setErrorMessage(java.lang.String a0) { }
    public void setIsVideo(boolean a0) { }
    public void setFromCache(boolean a0) { }
    public void setStatusCode(int a0) { }
    public void setStatus(int a0) { }
    public void setPreload(boolean a0) { }
    public void setAdSlot(java.lang.Object a0) { }
    public void setAdInfo(java.lang.Object a0) { }
}
