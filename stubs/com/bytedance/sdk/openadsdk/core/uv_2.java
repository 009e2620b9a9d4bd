// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.uv_2: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class uv_2 {
    public uv_2() { }
}
