// Stand-in for the bundled ad SDK AIDL interface com.bytedance.dr.aidl.IOaidService: its binder proxy.
package com.bytedance.dr.aidl;

public interface IOaidService extends android.os.IInterface {
    abstract class Stub extends android.os.Binder implements IOaidService {
        public static IOaidService asInterface(android.os.IBinder binder) {
            return binder == null ? null : new Proxy(binder);
        }

        public static class Proxy implements IOaidService {
            public android.os.IBinder remote;

            public Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }
        }
    }
}
