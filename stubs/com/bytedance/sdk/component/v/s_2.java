// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.v.s_2: only the members its callers use.
package com.bytedance.sdk.component.v;

public class s_2 {
    public boolean ei() { return false; }
    public java.lang.String qv() { return null; }
}
