// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device.AdValueHelper: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device;

public class AdValueHelper {
    public AdValueHelper() { }
    public static int getPercent(java.lang.Object a0) { return 0; }
}
