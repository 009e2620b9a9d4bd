// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.multipro.provider.ProviderClient: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.multipro.provider;

public class ProviderClient {
    public ProviderClient() { }
    public static void update(java.lang.Object a0, java.lang.String a1, android.content.ContentValues a2, java.lang.String a3, java.lang.String[] a4) { }
    public static android.database.Cursor query(java.lang.Object a0, java.lang.String a1, java.lang.Object a2, java.lang.String a3, java.lang.String[] a4, java.lang.Object a5, java.lang.Object a6, java.lang.String a7) { return null; }
    public static void delete(java.lang.Object a0, java.lang.String a1, java.lang.String a2, java.lang.String[] a3) { }
    public static void insert(java.lang.Object a0, java.lang.String a1, android.content.ContentValues a2) { }
    public static <T> T query(java.lang.Object a0, java.lang.String a1, java.lang.Object a2, java.lang.String a3, java.lang.String[] a4, java.lang.Object a5, java.lang.Object a6, java.lang.Object a7) { return null; }
    public static android.database.Cursor query(java.lang.Object a0, java.lang.String a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5, java.lang.Object a6, java.lang.Object a7) { return null; }
}
