// Stand-in for the GDT ad SDK's SDKStatus: the stand-in's own version, and no built-in plugin ("0"). Not the real SDK.
package com.qq.e.comm.managers.status;

public final class SDKStatus {
    private SDKStatus() {
    }

    public static String getSDKVersion() {
        return "stand-in";
    }

    public static String getBuildInPluginVersion() {
        return "0";
    }
}
