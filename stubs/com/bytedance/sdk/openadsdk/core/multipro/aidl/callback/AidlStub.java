// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.multipro.aidl.callback.AidlStub: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.multipro.aidl.callback;

public class AidlStub {
    public AidlStub() { }
    public void triggerEvent(java.lang.String a0, java.lang.String a1) throws android.os.RemoteException { }
    public void registerListener(java.lang.String a0, com.bytedance.sdk.openadsdk.core.AdEventListener a1) throws android.os.RemoteException { }
    public void registerCallback(java.lang.String a0, com.bytedance.sdk.openadsdk.core.ResultCallback a1) throws android.os.RemoteException { }
    public android.os.Bundle callForResult(java.lang.String a0, java.lang.String a1, android.os.Bundle a2) throws android.os.RemoteException { return null; }
    public void registerCallback(java.lang.String a0, com.bytedance.sdk.openadsdk.core.ServiceBinder a1) throws android.os.RemoteException { }
    public void dispatchEvent2(java.lang.String a0, java.lang.String a1, android.os.Bundle a2) throws android.os.RemoteException { }
    public void register(java.lang.String a0, com.bytedance.sdk.openadsdk.core.AdEventCallback a1) throws android.os.RemoteException { }
    public void unregister(java.lang.String a0, com.bytedance.sdk.openadsdk.core.AdEventCallback a1) throws android.os.RemoteException { }
    public void dispatchEvent(java.lang.String a0, java.lang.String a1, long a2, long a3, java.lang.String a4, java.lang.String a5) throws android.os.RemoteException { }
}
