// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.yq.vf.v: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.yq.vf;

public class v {
    public v() { }
}
