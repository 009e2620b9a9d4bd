// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.panglearmor.s.qv: only the members its callers use.
package com.bytedance.sdk.component.panglearmor.s;

public class qv {
    private static final qv sInstance = new qv();
    public qv() { }
    public static com.bytedance.sdk.component.panglearmor.s.qv vf() { return sInstance; }
    public int qv() { return 0; }
    public boolean m() { return false; }
    public void vf(com.bytedance.sdk.component.panglearmor.s.qv.vf a0) { }
    public void s() { }
    public static class vf {
        public vf() { }
        public void vf(org.json.JSONObject a0) { }
    }
}
