// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.panglearmor.uv.vf: only the members its callers use.
package com.bytedance.sdk.component.panglearmor.uv;

public class vf {
    public vf() { }
    public com.bytedance.sdk.component.panglearmor.uv.vf vf() { return this; }
}
