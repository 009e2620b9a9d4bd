/*
 * Looks up the ID first in a global system setting. It binds an IQueryService through BaseOaidApi
 * only when that setting is empty or unreadable. The callback queries with the package name of the
 * context given to the constructor, not the one passed to getOaid.
 */
package com.bytedance.dr.impl;

import sdk.text.decoder.base.impl.Decoder;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.strings.codec.core.StringDecoder;
import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.IQueryService;

public class SettingsOaidApi extends BaseOaidApi<IQueryService> {
    /**
     * Used only by the callback for its package-name lookup; the context passed to getOaid handles
     * the settings read and the bind.
     */
    public final Context context;
    public SettingsOaidApi(Context context) {
        super(Decoder.decode(new byte[]{}, 12));
        this.context = context;
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(Decoder.decode(new byte[]{}, 1), Decoder.decode(new byte[]{}, 87)));
        return intent;
    }

    @Override
    public ServiceConnector.Callback<IQueryService, String> createCallback() {
        return new ServiceConnector.Callback<IQueryService, String>() {
            @Override
            public IQueryService asInterface(IBinder binder) {
                return IQueryService.Stub.asInterface(binder);
            }

            @Override
            public String call(IQueryService iQueryService) throws RemoteException {
                if (iQueryService == null) {
                    return null;
                }
                String packageName = context.getPackageName();
                // query receives the stored context's package name. Its string, which may be null
                // or empty, decides whether BaseOaidApi builds an Oaid.
                return ((IQueryService.Stub.Proxy2) iQueryService).query(packageName);
            }
        };
    }

    @Override
    public String getName() {
        return Decoder.decode(new byte[]{}, 41);
    }

    @Override
    public OaidApi.Oaid getOaid(@NonNull Context context) {
        String oaid = null;
        // Try the global setting first, fall back to the bound service
        try {
            ContentResolver cr = context.getContentResolver();
            // Settings.Global.getString returns null when the key is unset, and TextUtils.isEmpty
            // treats that like an empty value, which sends control to the service fallback.
            oaid = Settings.Global.getString(cr, StringDecoder.decode(new byte[]{}, 30));
            if (!TextUtils.isEmpty(oaid)) {
                OaidApi.Oaid oaidModel = new OaidApi.Oaid();
                oaidModel.id = oaid;
                return oaidModel;
            }
        } catch (Throwable e) {
            // Any Throwable from the settings read is printed and ignored, so the bound-service
            // path still runs.
            e.printStackTrace();
        }
        return super.getOaid(context);
    }

}
