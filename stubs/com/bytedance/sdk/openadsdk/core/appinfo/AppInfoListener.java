// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.appinfo.AppInfoListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.appinfo;

public class AppInfoListener {
    public AppInfoListener() { }
    public void setStatus(int a0) { }
}
