/*
 * Client side of a binder service that reports a version string. Proxy2.getVersion sends call code
 * 1 with only the interface token and reads one string back; if the remote side does not handle
 * the code and the static sDefaultImpl is set, the answer comes from that instead.
 */
package com.bytedance.dr.aidl;

import textcodec.runtime.strings.decode.impl.StringDecoder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.textcodec.strings.decode.TextDecoder;

public interface IVersionService extends IInterface {

    abstract class Stub extends Binder implements IVersionService {

        public Stub() {
        }

        public static IVersionService getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        public static IVersionService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(StringDecoder.decode(new byte[]{}, 102));
            return (local == null || !(local instanceof IVersionService)) ? new Proxy2(binder) : (IVersionService) local;
        }

        public static class Proxy2 implements IVersionService {
            /**
             * Static, so one default serves all proxies; getDefaultImpl reads it.
             */
            public static IVersionService sDefaultImpl;

            public IBinder mRemote;

            public Proxy2(IBinder binder) {
                this.mRemote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(TextDecoder.decode(new byte[]{}, 107));
                    // Falls back to the default implementation when the remote side does not handle the call.
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return ((Proxy2) Stub.getDefaultImpl()).getVersion();
                    }
                    // Any exception the remote side wrote is rethrown here before the string is
                    // read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
