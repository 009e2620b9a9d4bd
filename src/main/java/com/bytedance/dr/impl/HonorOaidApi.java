/*
 * Gets the id from a bound service by handing it two local binder callbacks, then reading the
 * values those callbacks hold. getOaid builds the intent and callback, runs ServiceConnector, and
 * copies primaryHelper.oaid into the result id and secondaryHelper.flag into isTrackLimited. The
 * callback's call does not fetch the id itself; it only registers the two helpers with the service
 * through transactions 2 and 3.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.obfuscation.strings.codec.StringDecoder;
import stringguard.runtime.codec.text.decoder.TextDecoder;
import com.bytedance.applog.log.IAppLogLogger;
import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.bdtracker.StringBuilderUtils;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.IConnection;
import com.bytedance.dr.honor.HonorBooleanCallback;
import com.bytedance.dr.honor.HonorStringCallback;

public class HonorOaidApi extends BaseOaidApi<IConnection> {
    /**
     * Both helpers are shared state between the service and getOaid: the service is given their
     * binders, and getOaid reads their fields.
     */
    public final HonorStringCallback primaryHelper = new HonorStringCallback();
    public final HonorBooleanCallback secondaryHelper = new HonorBooleanCallback();

    @Override
    public OaidApi.Result getOaid(Context context) {
        Intent createIntent = createIntent(context);
        ServiceConnector.Callback<IConnection, String> createCallback = createCallback();
        // Whatever execute returns is discarded; the helper fields are read right after it
        // returns, so the result reflects only what the service has written into them by then.
        new ServiceConnector<>(context, createIntent, createCallback).execute();
        OaidApi.Result result = new OaidApi.Result();
        result.id = this.primaryHelper.oaid;
        result.isTrackLimited = this.secondaryHelper.flag;
        IAppLogLogger global = LoggerImpl.global();
        // The debug message is a fixed prefix followed by the id, so a null id is logged as the
        // text null.
        StringBuilder message = StringBuilderUtils.create(StringDecoder.decode(new byte[]{}, 233));
        message.append(result.id);
        global.debug(TextDecoder.decode(new byte[]{}, 21), message.toString());
        return result;
    }

    public HonorOaidApi() {
        super(StringDecoder.decode(new byte[]{}, 111));
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(new byte[]{}, 14));
        intent.setPackage(TextDecoder.decode(new byte[]{}, 55));
        return intent;
    }

    @Override
    public ServiceConnector.Callback<IConnection, String> createCallback() {
        return new ServiceConnector.Callback() {
            @Override
            public IConnection asInterface(IBinder iBinder) {
                return IConnection.Stub.asInterface(iBinder);
            }

            @Override
            public Object call(Object object) throws RemoteException {
                String str;
                IConnection iConnection = (IConnection) object;
                // Without a service the error is logged and null is returned, and the helpers keep
                // whatever values they already had.
                if (iConnection == null) {
                    LoggerImpl.global().error(TextDecoder.decode(new byte[]{}, 113), new Object[0]);
                    str = null;
                } else {
                    IInterface primary = HonorOaidApi.this.primaryHelper;
                    IConnection.Stub.Proxy2 proxy = (IConnection.Stub.Proxy2) iConnection;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(TextDecoder.decode(new byte[]{}, 236));
                        // Passing the helper's binder lets the remote side call back into
                        // primaryHelper, which is where getOaid later reads the id from.
                        data.writeStrongBinder(primary != null ? primary.asBinder() : null);
                        proxy.mRemote.transact(2, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    IInterface secondary = HonorOaidApi.this.secondaryHelper;
                    Parcel secondData = Parcel.obtain();
                    Parcel secondReply = Parcel.obtain();
                    try {
                        secondData.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 205));
                        secondData.writeStrongBinder(secondary != null ? secondary.asBinder() : null);
                        // A second transaction, code 3, registers secondaryHelper the same way
                        // with its own parcels, which the finally block recycles.
                        proxy.mRemote.transact(3, secondData, secondReply, 0);
                        secondReply.readException();
                    } finally {
                        secondReply.recycle();
                        secondData.recycle();
                    }
                    // The empty string only signals that both registrations went through; the id
                    // itself is never returned from here.
                    str = "";
                }
                return str;
            }
        };
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 69);
    }
}
