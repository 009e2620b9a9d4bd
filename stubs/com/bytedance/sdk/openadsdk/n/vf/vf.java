// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.n.vf.vf: an event task; vf() builds the event.
package com.bytedance.sdk.openadsdk.n.vf;

public class vf {
    public vf() { }
    public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws java.lang.Exception { return null; }
}
