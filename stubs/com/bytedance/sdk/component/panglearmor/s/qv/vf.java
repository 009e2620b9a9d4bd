// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.panglearmor.s.qv.vf: only the members its callers use.
package com.bytedance.sdk.component.panglearmor.s.qv;

public class vf {
    public vf() { }
    public void vf(org.json.JSONObject a0) { }
}
