/*
 * Declares a binder interface with no methods of its own, plus a Stub whose asInterface returns
 * either the same-process object or a Proxy2 that only wraps the remote binder.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.textcodec.strings.decode.TextDecoder;

public interface IChannel extends IInterface {

    abstract class Stub extends Binder implements IChannel {
        public Stub() {
        }

        public static IChannel asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(TextDecoder.decode(new byte[]{}, 95));
            // A null or wrong-typed local interface means the binder lives elsewhere, so it is
            // wrapped in a new Proxy2.
            return (local == null || !(local instanceof IChannel)) ? new Proxy2(binder) : (IChannel) local;
        }

        public static class Proxy2 implements IChannel {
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
