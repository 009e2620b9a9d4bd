/*
 * Converts a raw IBinder into an IDeviceService. asInterface returns null for a null binder. It
 * returns the local object when the binder's local interface for the descriptor is an
 * IDeviceService. Otherwise it returns a Proxy2 that only wraps the binder and hands it back from
 * asBinder.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.strings.codec.core.StringDecoder;

public interface IDeviceService extends IInterface {
    public static abstract class Stub extends Binder implements IDeviceService {
        public static IDeviceService asInterface(IBinder obj)
        {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(StringDecoder.decode(new byte[]{}, 5));
            if (((iin != null) && (iin instanceof IDeviceService))) {
                return ((IDeviceService)iin);
            }
            // Each call with a remote binder creates a new Proxy2, and that proxy declares no
            // service methods beyond asBinder.
            return new IDeviceService.Stub.Proxy2(obj);

        }
        public static class Proxy2 implements IDeviceService {
            public IBinder remote;
            public Proxy2(IBinder remote)
            {
                this.remote = remote;

            }
            @Override
            public IBinder asBinder() {

                return remote;
            }



        }
    }
}
