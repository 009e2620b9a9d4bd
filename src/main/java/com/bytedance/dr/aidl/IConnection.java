/*
 * Declares a method-free binder interface whose Stub turns an IBinder into an IConnection,
 * preferring the same-process object and otherwise wrapping the binder in a Proxy2.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.textcodec.strings.decode.TextDecoder;

public interface IConnection extends IInterface {

    abstract class Stub extends Binder implements IConnection {
        public Stub() {
        }

        public static IConnection asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(TextDecoder.decode(new byte[]{}, 104));
            // The instanceof check also rejects null, so any non-matching local interface falls
            // back to a new Proxy2 around the binder.
            return (local == null || !(local instanceof IConnection)) ? new Proxy2(binder) : (IConnection) local;
        }

        public static class Proxy2 implements IConnection {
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
