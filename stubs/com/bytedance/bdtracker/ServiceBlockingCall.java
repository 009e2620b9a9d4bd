// Stand-in for the bundled ad SDK class com.bytedance.bdtracker.ServiceBlockingCall: only the members its callers use.
package com.bytedance.bdtracker;

public class ServiceBlockingCall {
    public ServiceBlockingCall() { }
    public com.bytedance.dr.aidl.ISession asInterface(android.os.IBinder a0) { return null; }
    public java.lang.String call(com.bytedance.dr.aidl.ISession a0) throws android.os.RemoteException { return ""; }
    public static class Callback<P0, P1> {
        public Callback() { }
        public com.bytedance.dr.aidl.IInfoService asInterface(android.os.IBinder a0) { return null; }
        public java.lang.String call(com.bytedance.dr.aidl.IInfoService a0) throws android.os.RemoteException { return ""; }
    }
}
