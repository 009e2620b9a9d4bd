// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.ei.vf.x: only the members its callers use.
package com.bytedance.sdk.component.ei.vf;

public interface x {
    com.bytedance.sdk.component.ei.vf.x if__2 = null;
    com.bytedance.sdk.component.ei.vf.x uv_2 = null;
    static java.lang.String vf() { return ""; }
    java.lang.String cy();
    java.lang.String qv();
    java.lang.String s();
    java.lang.String m();
    java.lang.String x();
    static android.database.sqlite.SQLiteDatabase vf(android.content.Context a0) { return null; }
    default android.content.Context getContext() { return null; }
    static com.bytedance.sdk.component.ei.vf.x vf(com.bytedance.sdk.component.ei.vf.x a0) { return null; }
}
