// Stand-in for the bundled ad SDK class com.bytedance.bdtracker.ServiceConnector: binds a service, waits for it
// a short while, hands its binder to the callback and unbinds; answers null when the service does not come.
package com.bytedance.bdtracker;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ServiceConnector<SERVICE, RESULT> {
    public interface Callback<SERVICE, RESULT> {
        SERVICE asInterface(IBinder binder);

        RESULT call(SERVICE service) throws android.os.RemoteException;
    }

    private final Context context;
    private final Intent intent;
    private final Callback<SERVICE, RESULT> callback;

    public ServiceConnector(Context context, Intent intent, Callback<SERVICE, RESULT> callback) {
        this.context = context;
        this.intent = intent;
        this.callback = callback;
    }

    public RESULT execute() {
        final CountDownLatch latch = new CountDownLatch(1);
        final IBinder[] bound = new IBinder[1];
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                bound[0] = service;
                latch.countDown();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        try {
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                return null;
            }
            latch.await(3, TimeUnit.SECONDS);
            SERVICE service = bound[0] == null ? null : callback.asInterface(bound[0]);
            return service == null ? null : callback.call(service);
        } catch (Throwable e) {
            return null;
        } finally {
            try {
                context.unbindService(connection);
            } catch (Throwable ignored) {
            }
        }
    }

    public RESULT connect() {
        return execute();
    }
}
