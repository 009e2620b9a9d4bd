// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.SplashDisplayHandler: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class SplashDisplayHandler {
    public SplashDisplayHandler() { }
    public void setDisplayEnabled(boolean a0) { }
}
