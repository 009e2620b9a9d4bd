// Stand-in for the bundled ad SDK class com.bytedance.dr.aidl.IOaidService: only the members its callers use.
package com.bytedance.dr.aidl;

public class IOaidService {
    public IOaidService() { }
    public static class Stub {
        public Stub() { }
        public static java.lang.Object asInterface(android.os.IBinder a0) { return null; }
        public static class Proxy {
            public com.bytedance.dr.aidl.IOaidService.Stub.Proxy remote;
            public Proxy() { }
            public void transact(int a0, android.os.Parcel a1, android.os.Parcel a2, int a3) { }
        }
    }
}
