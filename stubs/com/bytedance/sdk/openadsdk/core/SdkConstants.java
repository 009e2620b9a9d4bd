// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.SdkConstants: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class SdkConstants {
    public static final int APP_ID = 1;
    public static final java.lang.String APP_NAME = "";
    public static final int DOWNLOAD_PLUGIN = 3;
    public static final java.lang.String HOST_PACKAGE = "";
    public static java.lang.Object PLUGIN_VERSION;
    public static final int PROTOCOL_VERSION = 6;
    public static final java.lang.String SDK_KEY = "sdk_key";
    public static final java.lang.String SDK_VERSION = "sdk_version";
    public static int SDK_VERSION_CODE;
    public static final int SPLASH_TYPE = 10;
    public static int VERSION_CODE;
    public static final int VERSION_NAME = 12;
    public static java.lang.Object appKey;
    public static java.lang.String baselineVersion = "";
    public static boolean debugEnabled;
    public static int defaultConfig;
    public static java.lang.Object pluginVersion;
    public static java.lang.Object sdkName;
    public static int sdkVersion;
    public static int sdkVersionCode;
    public static int version;
    public static int versionCode;
    public SdkConstants() { }
    public static <T> T getSdkType() { return null; }
    public static boolean isDebugEnabled() { return false; }
    public static boolean isDebugMode() { return false; }
    public static <T> T getAppId() { return null; }
    public static boolean isSandbox() { return false; }
    public static boolean isMaterialReportEnabled() { return false; }
    // the default delay of the SDK's fast tasks: the thread pool's own
    public static long getDefault() { return com.bytedance.sdk.component.thread.ThreadPoolConfig.INSTANCE.getFastDelay(); }
    public static <T> T getSdkBuildName() { return null; }
    public static boolean isEnabled() { return false; }
    public static boolean isLiteMode() { return false; }
    public static boolean isRestricted() { return false; }
    public static boolean isLiveEnabled() { return false; }
    public static boolean isAdEnabled() { return false; }
    public static java.lang.String getDataDir(java.lang.Object a0) { return ""; }
    public static boolean isAvailable() { return false; }
}
