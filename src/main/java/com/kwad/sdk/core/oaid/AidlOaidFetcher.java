/*
 * Fetches an advertising identifier from a system service over Binder. getOAID builds an explicit
 * Intent and binds with the shared ServiceConnection. It then blocks until the connection callback
 * hands over the IBinder through a one-slot queue, reads the identifier via OaidLookupProxy, and
 * unbinds. Every exception is swallowed, so callers get an empty string rather than an error.
 */
package com.kwad.sdk.core.oaid;

import stringguard.runtime.decoding.cipher.primary.OpenOptions;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.textguard.decode.secondary.StringDecoder;
import com.kwad.sdk.core.oaid2.OaidLookupProxy;

import java.util.concurrent.LinkedBlockingQueue;

public final class AidlOaidFetcher {
    public Context mContext;
    /**
     * Capacity one: the callback deposits the binder here and getOAID takes it, so the calling
     * thread waits for the connection.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                // put blocks while a binder from an earlier connection is still queued; any
                // exception, including an interrupt, is dropped.
                AidlOaidFetcher.this.binderQueue.put(iBinder);
            } catch (Exception unused) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public AidlOaidFetcher(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setClassName(StringDecoder.decode(new byte[0], 163), OpenOptions.decode(new byte[0], 75));
            intent.setAction(OpenOptions.decode(new byte[0], 215));
            intent.putExtra(StringDecoder.decode(new byte[0], 148), this.mContext.getPackageName());
            // Flag 1 is Context.BIND_AUTO_CREATE, which starts the service if it is not already
            // running; a false result skips straight to returning the empty string.
            boolean bindService = this.mContext.bindService(intent, this.serviceConnection, 1);
            StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[0], 178));
            sb.append(bindService);
            if (bindService) {
                try {
                    // take has no timeout and connection callbacks arrive on the main thread, so
                    // getOAID must be called off the main thread or it deadlocks.
                    IBinder iBinder = this.binderQueue.take();
                    OaidLookupProxy oaidLookupProxy = new OaidLookupProxy(iBinder);
                    str = oaidLookupProxy.getOAID();
                    StringBuilder sb2 = new StringBuilder(OpenOptions.decode(new byte[0], 102));
                    sb2.append(str);
                } catch (Exception unused) {
                } catch (Throwable th) {
                    // Only Errors reach this branch and are unbound before rethrowing; Exceptions
                    // fall through to the unbind below, so every successful bind is released.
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
