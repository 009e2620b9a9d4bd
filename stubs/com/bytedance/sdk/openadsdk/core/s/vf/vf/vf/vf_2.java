// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.s.vf.vf.vf.vf_2: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.s.vf.vf.vf;

public class vf_2 {
    public vf_2() { }
}
