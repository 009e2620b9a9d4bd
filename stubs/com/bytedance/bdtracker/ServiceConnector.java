// Stand-in for the bundled ad SDK class com.bytedance.bdtracker.ServiceConnector: only the members its callers use.
package com.bytedance.bdtracker;

public class ServiceConnector<P0, P1, P2> {
    public ServiceConnector() { }
    public interface Callback<P0, P1> {
        default java.lang.Object call(java.lang.Object a0) throws android.os.RemoteException { return null; }
        default com.bytedance.dr.aidl.IEmptyService asInterface(android.os.IBinder a0) { return null; }
        default java.lang.String call(com.bytedance.dr.aidl.IChannel a0) throws android.os.RemoteException { return ""; }
        default java.lang.String call(com.bytedance.dr.aidl.IQueryService a0) throws android.os.RemoteException { return ""; }
    }
}
