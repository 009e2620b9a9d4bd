// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.bz.cy: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.bz;

public class cy {
    public cy() { }
    public java.lang.String vf() { return ""; }
}
