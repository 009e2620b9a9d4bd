/*
 * Declares a binder interface with no methods, and a Stub whose asInterface maps an IBinder to the
 * local implementation when one exists or to a Proxy2 holding the binder.
 */
package com.bytedance.dr.aidl;

import textcodec.runtime.strings.decode.impl.StringDecoder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IEmptyService extends IInterface {

    abstract class Stub extends Binder implements IEmptyService {
        public Stub() {
        }

        public static IEmptyService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(StringDecoder.decode(new byte[]{}, 151));
            // A new Proxy2 is created on each call when no matching local object is found; a null
            // binder returned null above.
            return (local == null || !(local instanceof IEmptyService)) ? new Proxy2(binder) : (IEmptyService) local;
        }

        public static class Proxy2 implements IEmptyService {
            public IBinder mRemote;

            public Proxy2(IBinder binder) {
                this.mRemote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }
        }
    }
}
