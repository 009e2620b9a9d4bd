/*
 * Binds to a service matching an action within one package, waits for its binder on a one-slot
 * queue, and queries it through an IVersionService proxy. The string from getVersion is what
 * getOAID returns. isSupported is read only for logging. Failure at any step returns the empty
 * string, and each successful bind is paired with an unbind.
 */
package com.kwad.sdk.core.oaid;

import obfuscation.strings.runtime.decode.impl.StringDecoder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid2.IVersionService;
import com.textcodec.runtime.decoder.TextDecoder;

import java.util.concurrent.LinkedBlockingQueue;

public final class OaidServiceFetcher {
    private Context mContext;
    /**
     * One-slot hand-off between onServiceConnected and the thread waiting in getOAID.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override // android.content.ServiceConnection
        public final void onServiceDisconnected(ComponentName componentName) {
        }

        @Override // android.content.ServiceConnection
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                OaidServiceFetcher.getBinderQueue(OaidServiceFetcher.this).put(iBinder);
            } catch (Exception unused) {
            }
        }
    };

    public OaidServiceFetcher(Context context) {
        this.mContext = context;
    }

    public static LinkedBlockingQueue getBinderQueue(OaidServiceFetcher oaidServiceFetcher) {
        return oaidServiceFetcher.binderQueue;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent(TextDecoder.decode(new byte[]{}, 191));
            intent.setPackage(TextDecoder.decode(new byte[]{}, 180));
            // Flag 1 is Context.BIND_AUTO_CREATE. take is reached only when the bind succeeded.
            if (this.mContext.bindService(intent, this.serviceConnection, 1)) {
                try {
                    // Blocks with no timeout until the connection callback delivers the binder.
                    IBinder take = this.binderQueue.take();
                    IVersionService.VersionServiceProxy versionServiceProxy = new IVersionService.VersionServiceProxy(take);
                    str = versionServiceProxy.getVersion();
                    // Does not gate the result. If this call throws, the catch keeps the str
                    // already set by getVersion.
                    boolean isSupported = versionServiceProxy.isSupported();
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 103)).append(str).append(TextDecoder.decode(new byte[]{}, 185)).append(isSupported);
                } catch (Exception unused) {
                } finally {
                    // Unbinds after a successful or failed query alike.
                    this.mContext.unbindService(this.serviceConnection);
                }
            }
        } catch (Exception unused2) {
        }
        return str;
    }
}
