// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.if__2: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class if__2 {
    private static final if__2 sInstance = new if__2();
    public if__2() { }
    public static android.content.Context getContext() { return null; }
    public static com.bytedance.sdk.openadsdk.core.if__2 s() { return sInstance; }
    // a loaded plug-in service by id: none is loaded here
    public static java.lang.Object vf(int a0) { return null; }
    public boolean mt() { return false; }
    public boolean t() { return false; }
    public boolean ka() { return false; }
    public java.lang.String fc() { return ""; }
    public java.lang.String[] ln() { return null; }
    public boolean db() { return false; }
    public org.json.JSONObject ap() { return null; }
    public boolean s(java.lang.String a0) { return false; }
    public int uv(int a0) { return 0; }
    public <T> T getSystemService(java.lang.String a0) { return null; }
}
