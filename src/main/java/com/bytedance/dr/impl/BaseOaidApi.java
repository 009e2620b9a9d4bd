/*
 * Shared flow for fetching an ID from a bound system service. Subclasses supply the Intent and a
 * callback that converts the binder and queries it. getOaid binds through ServiceConnector and
 * wraps any non-empty string result in an Oaid. support checks the serviceAction given to the
 * constructor through the supportChecker ValueProvider.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.bdtracker.SupportUtils;
import com.bytedance.bdtracker.ValueProvider;
import com.bytedance.dr.OaidApi;

public abstract class BaseOaidApi<SERVICE> implements OaidApi {
    public final String serviceAction;

    public BaseOaidApi(String serviceAction){
        this.serviceAction = serviceAction;
    }

    @Override
    public boolean support(Context context) {
        if (context == null) {
            return false;
        }
        // The context reaches create as params[0]; a null context returns false before the checker
        // is consulted.
        return supportChecker.get(context);
    }

    @Override
    public OaidApi.Oaid getOaid(@NonNull Context context) {
        Intent intent = createIntent(context);
        ServiceConnector.Callback<SERVICE, String> callback = createCallback();
        ServiceConnector<SERVICE, String> connection = new ServiceConnector<>(context, intent, callback);
        // The result of connect is cast to String. A null or empty string yields a null Oaid,
        // never one with an empty id.
        String oaid = (String)connection.connect();
        OaidApi.Oaid oaidModel = null;
        if (!TextUtils.isEmpty(oaid)) {
            oaidModel = new OaidApi.Oaid();
            oaidModel.id = oaid;
        }
        return oaidModel;
    }

    public abstract ServiceConnector.Callback<SERVICE, String> createCallback();

    public abstract Intent createIntent(Context context);


    // Support check for serviceAction, evaluated with the context passed to get()
    public final ValueProvider<Boolean> supportChecker = new ValueProvider<Boolean>() {
        @Override
        public Boolean create(Object[] params) {
            return SupportUtils.isSupported((Context) params[0], serviceAction);
        }
    };


}
