// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.multipro.aidl.AidlConnectionFactory: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.multipro.aidl;

public class AidlConnectionFactory {
    private static final AidlConnectionFactory sInstance = new AidlConnectionFactory();
    public AidlConnectionFactory() { }
    public <T> T getBinder(int a0) { return null; }
    public static com.bytedance.sdk.openadsdk.core.multipro.aidl.AidlConnectionFactory getInstance(java.lang.Object a0) { return sInstance; }
    public static com.bytedance.sdk.openadsdk.core.multipro.aidl.AidlConnectionFactory getConnection(java.lang.Object a0) { return sInstance; }
    // The SDK's other process that serves its binders is not here: no binder is handed out.
    public java.lang.Object getProxy(int kind) { return null; }
    public static com.bytedance.sdk.openadsdk.core.multipro.aidl.AidlConnectionFactory create(java.lang.Object a0) { return sInstance; }
    public <T> T queryInfo(int a0) { return null; }
}
