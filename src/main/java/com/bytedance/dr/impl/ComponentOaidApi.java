/*
 * Supplies BaseOaidApi with an explicit service component to bind, and a callback that, once
 * bound, asks the service for one string over a raw binder transaction and returns it as the id.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.obfuscation.strings.codec.StringDecoder;
import stringguard.runtime.codec.text.decoder.TextDecoder;
import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.aidl.IEmptyService;

public final class ComponentOaidApi extends BaseOaidApi<IEmptyService> {
    public ComponentOaidApi() {
        super(TextDecoder.decode(new byte[]{}, 96));
    }

    @Override
    public Intent createIntent(Context context) {
        // The intent names its target by package and class through setClassName, so it reaches
        // that one component rather than being resolved by action.
        Intent intent = new Intent();
        intent.setClassName(TextDecoder.decode(new byte[]{}, 41), TextDecoder.decode(new byte[]{}, 152));
        return intent;
    }

    @Override
    public ServiceConnector.Callback<IEmptyService, String> createCallback() {
        return new ServiceConnector.Callback() {

            @Override
            public Object call(Object service) throws RemoteException {
                IEmptyService iEmptyService = (IEmptyService) service;
                // A null service yields null rather than an exception, leaving the caller with no
                // id.
                if (iEmptyService == null) {
                    return null;
                }
                IEmptyService.Stub.Proxy2 proxy = (IEmptyService.Stub.Proxy2) iEmptyService;
                String oaid;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(TextDecoder.decode(new byte[]{}, 58));
                    // Transaction code 1 with no arguments must match the code the remote side
                    // assigns; readException runs before the string is read, so a reported remote
                    // error is rethrown.
                    proxy.mRemote.transact(1, data, reply, 0);
                    reply.readException();
                    oaid = reply.readString();
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
                return oaid;
            }

            @Override
            public IEmptyService asInterface(IBinder iBinder) {
                return IEmptyService.Stub.asInterface(iBinder);
            }
        };
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 229);
    }
}
