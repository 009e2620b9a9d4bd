// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.ad.data.SplashLoadCallback: the
// load record a splash show fills (status, failure type and reason); only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.ad.data;

public class SplashLoadCallback {
    private int status;
    private int failType;
    private String failReason;
    public SplashLoadCallback() { }
    public void setLoadStatus(int a0) { status = a0; }
    public void setFailType(int a0) { failType = a0; }
    public void setFailReason(String a0) { failReason = a0; }
    public void setStatus(int a0) { status = a0; }
    public void setErrorCode(int a0) { failType = a0; }
    public void setErrorMessage(String a0) { failReason = a0; }
    public int getStatus() { return status; }
    public int getFailType() { return failType; }
    public String getFailReason() { return failReason; }
}
