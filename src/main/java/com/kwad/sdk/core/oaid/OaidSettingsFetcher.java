/*
 * Looks up the id first in Settings.Global, then in Settings.Secure, and returns the first
 * non-empty value. When both are empty, it binds to a service and hands it the callbacks of a
 * fresh AdvertisingIdBinder. It then waits on that binder's latch and returns the oaid the
 * callbacks filled in. The binder hand-off uses the same one-slot queue pattern as the other
 * fetchers. The service path returns null when its checks fail, which getOAID turns into the empty
 * string.
 */
package com.kwad.sdk.core.oaid;

import obfuscation.strings.runtime.decode.impl.StringDecoder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;

import com.kwad.sdk.core.oaid2.ICallbackRegistry;
import com.textcodec.runtime.decoder.TextDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class OaidSettingsFetcher {
    private Context mContext;
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    /**
     * Besides handing over the binder, the callback only builds a log string.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override // android.content.ServiceConnection
        public final void onServiceDisconnected(ComponentName componentName) {
        }

        @Override // android.content.ServiceConnection
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                new StringBuilder(TextDecoder.decode(new byte[]{}, 178)).append(iBinder);
                OaidSettingsFetcher.getBinderQueue(OaidSettingsFetcher.this).put(iBinder);
            } catch (Exception unused) {
            }
        }
    };

    public OaidSettingsFetcher(Context context) {
        this.mContext = context;
    }

    /**
     * Returns null when the availability check or the bind fails, because oaidResult is created
     * only after both pass.
     */
    private AdvertisingIdBinder.OaidResult queryOaidFromService() {
        AdvertisingIdBinder advertisingIdBinder = new AdvertisingIdBinder();
        advertisingIdBinder.mContext = this.mContext;
        try {
            Intent intent = new Intent();
            intent.setAction(TextDecoder.decode(new byte[]{}, 4));
            intent.setPackage(TextDecoder.decode(new byte[]{}, 133));
            // Thanks to && short-circuiting, the bind is attempted only after the package manager
            // reports a matching service.
            if (AdvertisingIdBinder.isAdvertisingIdAvailable(this.mContext) && this.mContext.bindService(intent, this.serviceConnection, 1)) {
                try {
                    // Created before the binder is taken, so callbacks that report after
                    // registration have a holder to write into.
                    advertisingIdBinder.oaidResult = new AdvertisingIdBinder.OaidResult();
                    IBinder take = this.binderQueue.take();
                    ICallbackRegistry.RegistryStub registryStub = new ICallbackRegistry.RegistryStub(take);
                    // The callbacks write into advertisingIdBinder.oaidResult from onResult and
                    // count its latch down.
                    registryStub.registerCallback(advertisingIdBinder.oaidCallback);
                    registryStub.unregisterCallback(advertisingIdBinder.trackingLimitCallback);
                    // Waits for both callbacks to fill in the result
                    advertisingIdBinder.doneLatch.await(3000L, TimeUnit.MICROSECONDS);
                } catch (Exception unused) {
                } finally {
                    // Unbinds once the wait ends or a step throws, after any successful bind.
                    this.mContext.unbindService(this.serviceConnection);
                }
            }
        } catch (Throwable th) {
            new StringBuilder(TextDecoder.decode(new byte[]{}, 141)).append(th);
        }
        // Can be non-null with oaid still null if no callback filled it before the wait ended.
        return advertisingIdBinder.oaidResult;
    }

    public static LinkedBlockingQueue getBinderQueue(OaidSettingsFetcher oaidSettingsFetcher) {
        return oaidSettingsFetcher.binderQueue;
    }

    public final String getOAID() {
        // Fallback returned only when the service path yields no result at all.
        String str2 = "";
        String str = "";
        try {
            str = Settings.Global.getString(this.mContext.getContentResolver(), TextDecoder.decode(new byte[]{}, 158));
            // Secure is consulted only when Global gave null or an empty string.
            if (TextUtils.isEmpty(str)) {
                str = Settings.Secure.getString(this.mContext.getContentResolver(), StringDecoder.decode(new byte[]{}, 154));
            }
            new StringBuilder(TextDecoder.decode(new byte[]{}, 127)).append(str);
        } catch (Throwable th) {
        }
        // A non-empty settings value wins, and the service is never bound. If the reads above
        // threw, str keeps its last value and control may fall through to the service path.
        if (str != null && !str.isEmpty()) {
            return str;
        }
        AdvertisingIdBinder.OaidResult queryOaidFromService = queryOaidFromService();
        // A non-null result can still carry a null oaid, so callers may receive null here.
        return queryOaidFromService != null ? queryOaidFromService.oaid : str2;
    }
}
