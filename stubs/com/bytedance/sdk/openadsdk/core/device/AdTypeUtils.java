// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device.AdTypeUtils: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device;

public class AdTypeUtils {
    public AdTypeUtils() { }
}
