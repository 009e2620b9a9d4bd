// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ei_2.m: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ei_2;

public class m {
    public m() { }
}
