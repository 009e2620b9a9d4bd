// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device.MaterialHelper: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device;

public class MaterialHelper {
    public MaterialHelper() { }
}
