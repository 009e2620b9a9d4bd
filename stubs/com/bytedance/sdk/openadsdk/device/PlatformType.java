// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.device.PlatformType: only the members its callers use.
package com.bytedance.sdk.openadsdk.device;

public class PlatformType {
    public static java.lang.Object FIFTH;
    public static java.lang.Object FIRST;
    public static java.lang.Object FOURTH;
    public static java.lang.Object OTHER;
    public static java.lang.Object SECOND;
    public static java.lang.Object THIRD;
    public PlatformType() { }
}
