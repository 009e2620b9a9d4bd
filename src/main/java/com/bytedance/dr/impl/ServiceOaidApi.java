/*
 * Reads the ID from an IChannel service bound through BaseOaidApi. createIntent names an explicit
 * component and action. The callback uses no typed method; it sends a hand-built transaction on
 * the proxy's mRemote binder and reads a string from the reply.
 */
package com.bytedance.dr.impl;

import sdk.text.decoder.base.impl.Decoder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.strings.codec.core.StringDecoder;
import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.aidl.IChannel;

public final class ServiceOaidApi extends BaseOaidApi<IChannel> {
    public ServiceOaidApi() {
        super(StringDecoder.decode(new byte[]{}, 13));
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(new byte[]{}, 2));
        intent.setComponent(new ComponentName(StringDecoder.decode(new byte[]{}, 222), Decoder.decode(new byte[]{}, 126)));
        return intent;
    }

    @Override
    public ServiceConnector.Callback<IChannel, String> createCallback() {
        return new ServiceConnector.Callback<IChannel, String>() {
            @Override
            public IChannel asInterface(IBinder binder) {
                return IChannel.Stub.asInterface(binder);
            }

            @Override
            public String call(IChannel service) throws RemoteException {
                String oaid = null;
                if (service != null) {
                    IChannel.Stub.Proxy2 proxy = (IChannel.Stub.Proxy2) service;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    // The interface token is written first and is the only payload, so the
                    // receiving side can check the descriptor before replying.
                    try {
                        // Raw transaction 3 on the remote binder, reply carries the OAID string
                        _data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 212));
                        proxy.mRemote.transact(3, _data, _reply, 0);
                        // readException rethrows any exception that the remote method reported
                        // before the string is read, so a failure leaves oaid unset and escapes
                        // from call.
                        _reply.readException();
                        oaid = _reply.readString();
                    } finally {
                        // Both parcels are recycled whether transact succeeds or throws, which
                        // returns them to the Parcel pool.
                        _reply.recycle();
                        _data.recycle();

                    }
                }
                return oaid;
            }
        };
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 38);
    }
}
