/*
 * Supplies BaseOaidApi with an explicit service intent and a binder callback that reads the
 * identifier through IInfoService. The constructor passes a fixed name to the base class, while
 * getName returns its own separately decoded string.
 */
package com.bytedance.dr.impl;

import stringcodec.runtime.secondary.codec.impl.Decoder;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.stringcodec.runtime.primary.StringDecoder;
import com.bytedance.bdtracker.ServiceBlockingCall;
import com.bytedance.dr.aidl.IInfoService;

public final class ServiceOaidApi2 extends BaseOaidApi<IInfoService> {

    public ServiceOaidApi2() {
        super(StringDecoder.decode(new byte[]{}, 159));
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        // setClassName targets one package and class explicitly instead of resolving the service
        // by action.
        intent.setClassName(Decoder.decode(new byte[]{}, 149),
                Decoder.decode(new byte[]{}, 116));

        return intent;
    }

    @Override
    public ServiceBlockingCall.Callback<IInfoService, String> createCallback() {
        return new ServiceBlockingCall.Callback<IInfoService, String>() {
            @Override
            public IInfoService asInterface(IBinder service) {
                // Wraps the raw binder in the IInfoService interface that call then uses.
                IInfoService ids = IInfoService.Stub.asInterface(service);
                return ids;
            }

            @Override
            public String call(IInfoService service) throws RemoteException {
                // The cast to Proxy2 reaches getInfo, and its string, possibly null, is handed
                // back to ServiceBlockingCall unchanged.
                String id = ((IInfoService.Stub.Proxy2) service).getInfo();
                return id;
            }
        };
    }

    @Override
    public String getName() {
        return Decoder.decode(new byte[]{}, 153);
    }

}
