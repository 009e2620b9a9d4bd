// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.PermissionProxy: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class PermissionProxy {
    public PermissionProxy() { }
    public void sendRequest(java.lang.String a0, java.lang.String a1, long a2, long a3, java.lang.String a4, java.lang.String a5) { }
    public void sendCallback(java.lang.String a0, com.bytedance.sdk.openadsdk.core.AdEventCallback a1) throws android.os.RemoteException { }
    public void sendReport(java.lang.String a0, java.lang.String a1, long a2, long a3, java.lang.String a4, java.lang.String a5) { }
    public void sendFeedback(java.lang.String a0, com.bytedance.sdk.openadsdk.core.multipro.aidl.client.RemoteFeedback a1) throws android.os.RemoteException { }
    public void onPermissionResult(java.lang.String a0, java.lang.Object a1) { }
    public void onPermissionResult(java.lang.String a0, java.lang.String a1) { }
    public void registerPermissionCallback(java.lang.String a0, com.bytedance.sdk.openadsdk.core.multipro.aidl.client.PermissionCallbackStub a1) { }
    public <T> T call(java.lang.String a0, java.lang.String a1, android.os.Bundle a2) { return null; }
    public <T> T call(java.lang.String a0, java.lang.String a1, java.lang.Object a2) { return null; }
    public static class ProxyFactory {
        public ProxyFactory() { }
        public static com.bytedance.sdk.openadsdk.core.PermissionProxy asInterface(java.lang.Object a0) { return null; }
        public static <T> T fromBinder(java.lang.Object a0) { return null; }
        public static com.bytedance.sdk.openadsdk.core.PermissionProxy create(java.lang.Object a0) { return null; }
    }
}
