// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.fc.vf.vf_2: only the members its callers use.
package com.bytedance.sdk.component.fc.vf;

public class vf_2 {
    public void s(java.util.Map a0) { }
}
