// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device.fb: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device;

public class fb<P0> {
    public fb() { }
}
