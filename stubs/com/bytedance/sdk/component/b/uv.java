// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.b.uv: only the members its callers use.
package com.bytedance.sdk.component.b;

public class uv {
    private static final uv sInstance = new uv();
    public uv() { }
    public static com.bytedance.sdk.component.b.uv s(com.bytedance.sdk.component.b.v a0) { return sInstance; }
    public static <T> T m(com.bytedance.sdk.component.b.v a0) { return null; }
}
