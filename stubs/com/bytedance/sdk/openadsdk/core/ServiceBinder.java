// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ServiceBinder: the reward ad's cross-process event
// callback (an AIDL interface, here in-process on a plain Binder); only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class ServiceBinder implements android.os.IInterface {
    private final android.os.Binder binder = new android.os.Binder();
    public ServiceBinder() { }
    @Override
    public android.os.IBinder asBinder() { return binder; }
    public void onAdShow() { }
    public void onAdClose() { }
    public void onVideoComplete() { }
    public void onVideoError() { }
    public void onAdVideoBarClick() { }
    public void onSkippedVideo() { }
    public void onDestroy() { }
    public void onRewardVerify(boolean a0, int a1, java.lang.Object a2, int a3, java.lang.Object a4) { }
    public void onRewardArrived(boolean a0, int a1, android.os.Bundle a2) { }
    public static class Stub {
        public Stub() { }
        public void notifyEvent121102() throws android.os.RemoteException { }
        public void notifyEventWithBundle(boolean a0, int a1, android.os.Bundle a2) { }
        public void notifyEventWithValues(boolean a0, int a1, java.lang.String a2, int a3, java.lang.String a4) throws android.os.RemoteException { }
        public void notifyEvent121104() throws android.os.RemoteException { }
        public void notifyEvent121105() throws android.os.RemoteException { }
        public void notifyEvent121103() throws android.os.RemoteException { }
        public void notifyExtraEvent() throws android.os.RemoteException { }
        public void release() throws android.os.RemoteException { }
        public void notifyEvent121108() throws android.os.RemoteException { }
    }
}
