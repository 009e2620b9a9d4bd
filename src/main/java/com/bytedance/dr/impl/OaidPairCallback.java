/*
 * Callback for a bound id service that makes two binder calls on the same proxy and returns a Pair
 * of the id string and a Boolean flag; a null service gives null instead.
 */
package com.bytedance.dr.impl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

import com.obfuscation.strings.codec.StringDecoder;
import stringguard.runtime.codec.text.decoder.TextDecoder;
import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.aidl.IOaidService;

public class OaidPairCallback implements ServiceConnector.Callback {
    @Override
    public Object asInterface(IBinder iBinder) {
        return IOaidService.Stub.asInterface(iBinder);
    }

    @Override
    public Object call(Object obj) throws RemoteException {
        IOaidService iOaidService = (IOaidService) obj;
        if (iOaidService == null) {
            return null;
        }
        IOaidService.Stub.Proxy proxy = (IOaidService.Stub.Proxy) iOaidService;
        String oaid;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The interface token built from these bytes and key must match the descriptor the
            // remote interface expects.
            byte[] token = {117, 100, 97, 53, 109, 117, 101, 50, 119, 65, 74, 82, 69, 48, 54, 110,
                    105, 113, 54, 111, 87, 113, 120, 100, 110, 74, 120, 54, 68, 90, 89, 120,
                    102, 100, 102, 75, 121, 121, 98, 113, 98, 67, 90, 81, 67, 83, 106, 119,
                    77, 98, 115, 77, 117, 101, 48, 89, 68, 67, 121, 66, 67, 88, 106, 97,
                    75, 74, 89, 100, 97, 48, 89, 61, 10};
            data.writeInterfaceToken(TextDecoder.decode(token, 213));
            proxy.remote.transact(1, data, reply, 0);
            // readException rethrows any error the service reported before the string is read from
            // the reply.
            reply.readException();
            oaid = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
        Boolean bool;
        Parcel limitData = Parcel.obtain();
        Parcel limitReply = Parcel.obtain();
        try {
            limitData.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 21));
            proxy.remote.transact(2, limitData, limitReply, 0);
            limitReply.readException();
            // The flag travels as an int, so any nonzero value, for example 1 or -1, becomes true
            // and only 0 becomes false.
            bool = limitReply.readInt() != 0;
        } finally {
            limitReply.recycle();
            limitData.recycle();
        }
        // Neither element is null-checked, so the Pair may carry a null id.
        return new Pair<>(oaid, bool);
    }

    public OaidPairCallback(SettingsOaidApi2 api) {
    }
}
