/*
 * Client side of a binder service that maps a query string to a result string. asInterface returns
 * the local object or a Proxy2; Proxy2.query sends the string under call code 2 and reads back a
 * string, and when the remote side does not handle the code it hands the query to the static
 * sDefaultImpl if one is set.
 */
package com.bytedance.dr.aidl;

import textcodec.runtime.strings.decode.impl.StringDecoder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.textcodec.strings.decode.TextDecoder;

public interface IQueryService extends IInterface {

    abstract class Stub extends Binder implements IQueryService {

        public Stub() {
        }

        public static IQueryService getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        public static IQueryService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(TextDecoder.decode(new byte[]{}, 7));
            return (local == null || !(local instanceof IQueryService)) ? new Proxy2(binder) : (IQueryService) local;
        }

        public static class Proxy2 implements IQueryService {
            /**
             * Shared by every Proxy2; while it stays null, unhandled calls fall through to reading
             * the reply.
             */
            public static IQueryService sDefaultImpl;
            public IBinder mRemote;

            public Proxy2(IBinder binder) {
                this.mRemote = binder;
            }

            public String query(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 131));
                    data.writeString(str);
                    // Falls back to the default implementation when the remote side does not handle the call.
                    if (!this.mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return ((Proxy2) Stub.getDefaultImpl()).query(str);
                    }
                    // Reached when transact returned true, or returned false with no default set.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }
        }
    }
}
