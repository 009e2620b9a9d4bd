// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.panglearmor.qv: only the members its callers use.
package com.bytedance.sdk.component.panglearmor;

public class qv {
    public static boolean vf(java.lang.String a0) { return false; }
    // a signed value's check: no key is had here, so none verifies
    public static boolean vf(java.lang.String a0, java.lang.String a1) { return false; }
}
