/*
 * Client side of a binder service that returns one string. asInterface picks the same-process
 * object when present, otherwise a Proxy2 whose getInfo sends call code 1 with only the interface
 * token and reads the string from the reply.
 */
package com.bytedance.dr.aidl;

import textcodec.runtime.strings.decode.impl.StringDecoder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.textcodec.strings.decode.TextDecoder;

public interface IInfoService extends IInterface {

    abstract class Stub extends Binder implements IInfoService {

        public Stub() {
        }

        public static IInfoService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(TextDecoder.decode(new byte[]{}, 8));
            return (local == null || !(local instanceof IInfoService)) ? new Proxy2(binder) : (IInfoService) local;
        }

        public static class Proxy2 implements IInfoService {
            public IBinder mRemote;

            public Proxy2(IBinder binder) {
                this.mRemote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 6));
                    // Flag 0 makes this a blocking call that waits for the reply parcel to be
                    // filled.
                    this.mRemote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side reported, before the string is read.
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
