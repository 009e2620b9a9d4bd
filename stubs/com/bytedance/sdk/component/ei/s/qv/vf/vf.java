// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.ei.s.qv.vf.vf: only the members its callers use.
package com.bytedance.sdk.component.ei.s.qv.vf;

public class vf {
    public vf() { }
    public void m(byte a0) { }
    public void s(byte a0) { }
    public void vf(byte a0) { }
    public void vf(java.lang.String a0) { }
}
