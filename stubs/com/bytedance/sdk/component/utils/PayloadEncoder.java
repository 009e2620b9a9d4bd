// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.PayloadEncoder: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class PayloadEncoder {
    private static final PayloadEncoder sInstance = new PayloadEncoder();
    public PayloadEncoder() { }
    public static com.bytedance.sdk.component.utils.PayloadEncoder encode(java.lang.String a0) { return sInstance; }
}
