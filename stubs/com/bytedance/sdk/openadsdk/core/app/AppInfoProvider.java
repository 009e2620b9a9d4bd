// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.app.AppInfoProvider: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.app;

public class AppInfoProvider {
    private static final AppInfoProvider sInstance = new AppInfoProvider();
    public AppInfoProvider() { }
    public static com.bytedance.sdk.openadsdk.core.app.AppInfoProvider getInstance() { return sInstance; }
    public <T> T getAppId() { return null; }
}
