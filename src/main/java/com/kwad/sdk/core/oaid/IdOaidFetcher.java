/*
 * Reads a device identifier by binding to a system service, with the same bind, wait and unbind
 * sequence as the other Binder fetchers. The connection callback passes the IBinder through a
 * one-slot queue, and getOAID wraps it in DeviceIdProviderProxy and calls getID. Any failure
 * leaves the result as an empty string.
 */
package com.kwad.sdk.core.oaid;

import stringguard.runtime.decoding.cipher.primary.OpenOptions;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.textguard.decode.secondary.StringDecoder;
import com.kwad.sdk.core.oaid2.DeviceIdProviderProxy;

import java.util.concurrent.LinkedBlockingQueue;

public final class IdOaidFetcher {
    /**
     * One-slot handoff from onServiceConnected to the thread blocked in getOAID.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private Context mContext;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                IdOaidFetcher.this.binderQueue.put(iBinder);
            } catch (Exception unused) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public IdOaidFetcher(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setClassName(StringDecoder.decode(new byte[0], 222), OpenOptions.decode(new byte[0], 201));
            // Only a component name is set, with no action; flag 1 auto-creates the service, and a
            // failed bind returns the empty string.
            if (this.mContext.bindService(intent, this.serviceConnection, 1)) {
                try {
                    // Blocks with no timeout, so calling this on the main thread, where the
                    // connect callback is delivered, would hang.
                    IBinder take = this.binderQueue.take();
                    DeviceIdProviderProxy deviceIdProviderProxy = new DeviceIdProviderProxy(take);
                    str = deviceIdProviderProxy.getID();
                    StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[0], 23));
                    sb.append(str);
                } catch (Exception unused) {
                } catch (Throwable th) {
                    // Errors unbind here before propagating; swallowed Exceptions reach the unbind
                    // below.
                    this.mContext.unbindService(this.serviceConnection);
                    throw th;
                }
                this.mContext.unbindService(this.serviceConnection);
            }
        } catch (Exception unused2) {
        }
        return str;
    }
}
