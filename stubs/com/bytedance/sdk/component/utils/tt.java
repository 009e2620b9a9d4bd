// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.tt: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class tt {
    private static final tt sInstance = new tt();
    public tt() { }
    public static com.bytedance.sdk.component.utils.tt vf(android.content.Context a0, java.lang.String a1) { return sInstance; }
}
