/*
 * Binds to a fixed service component, waits for its binder on a one-slot queue, and reads an id
 * string through an IIdService proxy. The ServiceConnection callback is the only producer for the
 * queue and getOAID its only consumer. The result stays empty when binding fails or any later step
 * throws, and each successful bind is followed by an unbind.
 */
package com.kwad.sdk.core.oaid;

import obfuscation.strings.runtime.decode.impl.StringDecoder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid2.IIdService;
import com.textcodec.runtime.decoder.TextDecoder;

import java.util.concurrent.LinkedBlockingQueue;

public final class OaidAidlFetcher {
    private Context mContext;
    /**
     * Capacity 1 hands a single binder from the connection callback to the thread waiting in
     * getOAID.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override // android.content.ServiceConnection
        public final void onServiceDisconnected(ComponentName componentName) {
        }

        @Override // android.content.ServiceConnection
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                OaidAidlFetcher.getBinderQueue(OaidAidlFetcher.this).put(iBinder);
            } catch (Exception unused) {
            }
        }
    };

    public OaidAidlFetcher(Context context) {
        this.mContext = context;
    }

    /**
     * Static accessor through which the anonymous connection reaches the private queue.
     */
    public static LinkedBlockingQueue getBinderQueue(OaidAidlFetcher oaidAidlFetcher) {
        return oaidAidlFetcher.binderQueue;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setAction(TextDecoder.decode(new byte[]{}, 125));
            intent.setComponent(new ComponentName(StringDecoder.decode(new byte[]{}, 159), TextDecoder.decode(new byte[]{}, 211)));
            // Flag 1 is Context.BIND_AUTO_CREATE. A false return skips the wait, so take is
            // reached only after a successful bind. getOAID must not run on the thread that
            // delivers connection callbacks, or take would never return.
            if (this.mContext.bindService(intent, this.serviceConnection, 1)) {
                try {
                    // Blocks until the service connection delivers its binder
                    IBinder take = this.binderQueue.take();
                    str = new IIdService.IdServiceProxy(take).getID();
                    new StringBuilder(TextDecoder.decode(new byte[]{}, 155)).append(str);
                } catch (Exception unused) {
                } finally {
                    // Runs whether or not the proxy call succeeded, pairing the bind with one
                    // unbind.
                    this.mContext.unbindService(this.serviceConnection);
                }
            }
        } catch (Exception unused2) {
        }
        return str;
    }
}
