// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.v.vf.qv.vf: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.v.vf.qv;

public class vf {
    public vf() { }
}
