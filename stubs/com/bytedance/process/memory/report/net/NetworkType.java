// Stand-in for the bundled ad SDK class com.bytedance.process.memory.report.net.NetworkType: only the members its callers use.
package com.bytedance.process.memory.report.net;

public class NetworkType {
    public static com.bytedance.process.memory.report.net.NetworkType MOBILE_3G;
    public static com.bytedance.process.memory.report.net.NetworkType MOBILE_4G;
    public static com.bytedance.process.memory.report.net.NetworkType NONE;
    public static com.bytedance.process.memory.report.net.NetworkType UNKNOWN;
    public static com.bytedance.process.memory.report.net.NetworkType WIFI;
}
