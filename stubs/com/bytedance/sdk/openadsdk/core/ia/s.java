// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ia.s: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ia;

public class s {
    private static final s sInstance = new s();
    public s() { }
    public static com.bytedance.sdk.openadsdk.core.ia.s vf(android.content.Context a0, java.lang.String a1) { return sInstance; }
}
