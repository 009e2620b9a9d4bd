// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.multipro.aidl.AidlConnectionFactory: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.multipro.aidl;

public class AidlConnectionFactory {
    private static final AidlConnectionFactory sInstance = new AidlConnectionFactory();
    public AidlConnectionFactory() { }
    public <T> T getBinder(int a0) { return null; }
    public static com.bytedance.sdk.openadsdk.core.multipro.aidl.AidlConnectionFactory getInstance(java.lang.Object a0) { return sInstance; }
    public static <T> T getConnection(java.lang.Object a0) { return null; }
    public static com.bytedance.sdk.openadsdk.core.multipro.aidl.AidlConnectionFactory create(java.lang.Object a0) { return sInstance; }
    public <T> T queryInfo(int a0) { return null; }
}
