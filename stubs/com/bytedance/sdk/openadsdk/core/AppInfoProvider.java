// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.AppInfoProvider: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AppInfoProvider {
    public AppInfoProvider() { }
    public static java.lang.String getAppName() { return ""; }
    public static java.lang.String getBundleId() { return ""; }
    public static <T> T getAppVersion() { return null; }
    public static <T> T getAppInfo() { return null; }
    public static <T> T getDeviceId() { return null; }
    public static java.lang.String getSdkBuild() { return ""; }
    public static <T> T getDeviceBrand() { return null; }
    public static void init(com.bytedance.sdk.openadsdk.core.permission.RequestContext a0) { }
    public static void prepare() { }
    public static void register(com.bytedance.sdk.openadsdk.core.permission.RequestContext a0) { }
    public static void configure(com.bytedance.sdk.openadsdk.core.permission.RequestContext a0) { }
    public static void attach(com.bytedance.sdk.openadsdk.core.permission.RequestContext a0) { }
    public static void bind(com.bytedance.sdk.openadsdk.core.permission.RequestContext a0) { }
    public static void finishInit() { }
    public static java.lang.String getMacAddress(com.bytedance.sdk.openadsdk.core.permission.RequestContext a0) { return ""; }
    public static java.lang.String getOs() { return ""; }
    public static java.lang.String getOaid(com.bytedance.sdk.openadsdk.core.permission.RequestContext a0) { return ""; }
    public static <T> T getAnonymousId() { return null; }
    public static <T> T getDeviceId(com.bytedance.sdk.openadsdk.core.permission.RequestContext a0) { return null; }
    public static java.lang.String getImsi(com.bytedance.sdk.openadsdk.core.permission.RequestContext a0) { return ""; }
    public static <T> T getDeviceModel() { return null; }
    public static <T> T getCpuAbi() { return null; }
    public static java.lang.String getBrand(com.bytedance.sdk.openadsdk.core.permission.RequestContext a0) { return ""; }
    public static java.lang.String getOperator() { return ""; }
    public static java.lang.String getCityCode() { return ""; }
    public static java.lang.String getSdkVersion() { return ""; }
    public static <T> T getAppId() { return null; }
    public static java.lang.String getAuid() { return ""; }
    public static java.lang.String getRomName() { return ""; }
    public static java.lang.String getDeviceName() { return ""; }
    public static java.lang.String getBoard() { return ""; }
    public static java.lang.String getBrand() { return ""; }
    public static java.lang.String getModel() { return ""; }
    public static java.lang.String getProduct() { return ""; }
    public static java.lang.String getBuildType() { return ""; }
    public static java.lang.String getDisplayId() { return ""; }
    public static java.lang.String getBuildHost() { return ""; }
    public static java.lang.String getHardware() { return ""; }
    public static java.lang.String getFingerprint() { return ""; }
    public static java.lang.String getBuildTags() { return ""; }
    public static java.lang.String getBuildId() { return ""; }
    public static android.net.wifi.WifiInfo getWifiInfo() { return null; }
    public static boolean canReadCellInfo() { return false; }
    public static android.telephony.TelephonyManager getTelephonyManager() { return null; }
    public static <T> T getVersionCode() { return null; }
    public static <T> T getCarrier() { return null; }
    public static <T> T getRegion() { return null; }
    public static <T> T getChannel() { return null; }
}
