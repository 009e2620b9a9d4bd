// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings2.AppListUploader: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings2;

public class AppListUploader {
    private static final AppListUploader sInstance = new AppListUploader();
    public AppListUploader() { }
    public static com.bytedance.sdk.openadsdk.core.settings2.AppListUploader getInstance() { return sInstance; }
    public java.util.List<java.lang.String> getThirdPartyPackages(android.content.Context a0) { return new java.util.ArrayList<>(); }
}
