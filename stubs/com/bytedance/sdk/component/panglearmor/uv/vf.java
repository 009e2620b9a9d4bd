// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.panglearmor.uv.vf: only the members its callers use.
package com.bytedance.sdk.component.panglearmor.uv;

public class vf {
    public vf() { }
    public vf(android.content.Context a0, com.bytedance.sdk.openadsdk.core.mp_2 a1, java.lang.String a2) { }
    public com.bytedance.sdk.component.panglearmor.uv.vf vf(boolean a0) { return this; }
    public void vf(com.bytedance.sdk.component.panglearmor.ei a0) { }
    public com.bytedance.sdk.component.panglearmor.uv.vf vf() { return this; }
}
