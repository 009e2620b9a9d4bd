// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.vf: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class vf {
    private static final vf sInstance = new vf();
    public vf() { }
    public static com.bytedance.sdk.component.utils.vf s(java.lang.String a0) { return sInstance; }
}
