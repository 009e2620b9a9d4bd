/*
 * Declares a binder interface with no methods, and a Stub that converts an IBinder to an ISession
 * by returning the matching local object or wrapping the binder in a Proxy2.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.textcodec.strings.decode.TextDecoder;

public interface ISession extends IInterface {

    abstract class Stub extends Binder implements ISession {
        public Stub() {
        }

        public static ISession asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(TextDecoder.decode(new byte[]{}, 226));
            // When the local lookup finds nothing of this type, the result is a Proxy2 whose
            // asBinder gives back the same binder.
            return (local == null || !(local instanceof ISession)) ? new Proxy2(binder) : (ISession) local;
        }

        public static class Proxy2 implements ISession {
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
