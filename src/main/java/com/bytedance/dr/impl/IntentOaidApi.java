/*
 * Fetches the ID from an IVersionService in two steps. First getOaid starts a service with an
 * Intent that carries this app's package name and a boolean extra. Then it falls through to
 * BaseOaidApi.getOaid, which binds with the Intent from createIntent and calls getVersion on the
 * proxy. Both intents name a component and an action and carry the package name.
 */
package com.bytedance.dr.impl;

import sdk.text.decoder.base.impl.Decoder;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.strings.codec.core.StringDecoder;
import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.IVersionService;

public final class IntentOaidApi extends BaseOaidApi<IVersionService> {
    public IntentOaidApi() {
        // The action string passed here is the one support() checks through SupportUtils.
        super(StringDecoder.decode(new byte[]{}, 100));
    }

    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClassName(Decoder.decode(new byte[]{}, 195), StringDecoder.decode(new byte[]{}, 89));
        intent.setAction(Decoder.decode(new byte[]{}, 152));
        String packageName = context.getPackageName();
        intent.putExtra(StringDecoder.decode(new byte[]{}, 217), packageName);
        return intent;
    }

    public ServiceConnector.Callback<IVersionService, String> createCallback() {
        return new ServiceConnector.Callback<IVersionService, String>() {
            public IVersionService asInterface(IBinder binder) {
                return IVersionService.Stub.asInterface(binder);
            }

            public String call(IVersionService service) throws RemoteException {
                // A null service yields null, so getOaid then ends with no Oaid.
                if (service != null) return ((IVersionService.Stub.Proxy2) service).getVersion();
                return null;
            }
        };
    }

    @Override
    public String getName() {
        return Decoder.decode(new byte[]{}, 35);
    }


    @Override
    public OaidApi.Oaid getOaid(@NonNull Context context) {
        String packageName = context.getPackageName();
        // Start the service first, then bind through the base implementation
        Intent intent = new Intent();
        intent.setClassName(Decoder.decode(new byte[]{}, 36), Decoder.decode(new byte[]{}, 5));
        intent.setAction(StringDecoder.decode(new byte[]{}, 54));
        intent.putExtra(StringDecoder.decode(new byte[]{}, 251), packageName);
        // A failure to start the service is logged and swallowed, so the bind below still runs.
        try {
            intent.putExtra(StringDecoder.decode(new byte[]{}, 137), true);
            context.startService(intent);
        } catch (Exception e) {
            LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 104), e, new Object[0]);
        }
        // The returned ID comes only from the bind; the startService call adds nothing to the
        // result.
        return super.getOaid(context);
    }

}
