// Stand-in for the GDT ad SDK's CustomPkgConstants: the ad activity and download service are the app's own
// com.qq.e classes; no plugin key. Not the real SDK.
package com.qq.e.comm.constants;

public final class CustomPkgConstants {
    private CustomPkgConstants() {
    }

    public static String getADActivityName() {
        return "com.qq.e.ads.ADActivity";
    }

    public static String getPortraitADActivityName() {
        return getADActivityName();
    }

    public static String getLandscapeADActivityName() {
        return getADActivityName();
    }

    public static String getDownLoadServiceName() {
        return "com.qq.e.comm.DownloadService";
    }

    public static String getAssetPluginXorKey() {
        return "";
    }
}
