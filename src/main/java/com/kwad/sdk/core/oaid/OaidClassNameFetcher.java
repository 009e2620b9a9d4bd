/*
 * Binds to a service named by explicit package and class, waits for its binder on a one-slot
 * queue, and reads the id through an IOaidProvider proxy. The connection callback produces the
 * binder and getOAID consumes it, so a successful bind must come before take. Any failure returns
 * the empty string, and each successful bind is matched by an unbind.
 */
package com.kwad.sdk.core.oaid;

import obfuscation.strings.runtime.decode.impl.StringDecoder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid2.IOaidProvider;
import com.textcodec.runtime.decoder.TextDecoder;

import java.util.concurrent.LinkedBlockingQueue;

public final class OaidClassNameFetcher {
    private Context mContext;
    /**
     * One-slot hand-off from the connection callback to the thread blocked in getOAID.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override // android.content.ServiceConnection
        public final void onServiceDisconnected(ComponentName componentName) {
        }

        @Override // android.content.ServiceConnection
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                OaidClassNameFetcher.getBinderQueue(OaidClassNameFetcher.this).put(iBinder);
            } catch (Exception unused) {
            }
        }
    };

    public OaidClassNameFetcher(Context context) {
        this.mContext = context;
    }

    public static LinkedBlockingQueue getBinderQueue(OaidClassNameFetcher oaidClassNameFetcher) {
        return oaidClassNameFetcher.binderQueue;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setClassName(StringDecoder.decode(new byte[]{}, 1), StringDecoder.decode(new byte[]{}, 189));
            // Flag 1 is Context.BIND_AUTO_CREATE. On a false return no wait happens and the empty
            // string is returned.
            if (this.mContext.bindService(intent, this.serviceConnection, 1)) {
                try {
                    // Blocks without a timeout until onServiceConnected puts the binder.
                    IBinder take = this.binderQueue.take();
                    str = new IOaidProvider.OaidProviderProxy(take).getOaid();
                    new StringBuilder(TextDecoder.decode(new byte[]{}, 239)).append(str);
                } catch (Exception unused) {
                } finally {
                    // Unbinds whether the remote call succeeded or threw.
                    this.mContext.unbindService(this.serviceConnection);
                }
            }
        } catch (Exception unused2) {
        }
        return str;
    }
}
