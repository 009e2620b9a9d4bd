/*
 * Requests an identifier from a system service that needs the caller to identify itself. getOAID
 * binds to an explicit component, waits for the IBinder through a one-slot queue, and calls
 * getSerID with the package name, the signing-certificate digest from getSignatureHash and a fixed
 * key. It unbinds on completion, and any failure results in the empty string.
 */
package com.kwad.sdk.core.oaid;

import stringguard.runtime.decoding.cipher.primary.OpenOptions;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.IBinder;

import com.textguard.decode.secondary.StringDecoder;
import com.kwad.sdk.core.oaid2.SerialIdProviderProxy;
import com.kwad.sdk.utils.PackageUtils;

import java.security.MessageDigest;
import java.util.concurrent.LinkedBlockingQueue;

public final class SerIdOaidFetcher {
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private Context mContext;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                // Only InterruptedException can come from put, so that is all this catches.
                SerIdOaidFetcher.this.binderQueue.put(iBinder);
            } catch (InterruptedException unused) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public SerIdOaidFetcher(Context context) {
        this.mContext = context;
    }

    // Hex digest of the app's first signing certificate, or null when unavailable.
    private String getSignatureHash() {
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES, needed for packageInfo.signatures to be
            // filled.
            PackageInfo packageInfo = PackageUtils.getPackageInfo(this.mContext, this.mContext.getPackageName(), 64);
            if (packageInfo == null) {
                return null;
            }
            Signature[] signatureArr = packageInfo.signatures;
            if (signatureArr == null || signatureArr.length <= 0) {
                return null;
            }
            // Only the first certificate is hashed, so apps with several signers report just that
            // one.
            byte[] digest = MessageDigest.getInstance(OpenOptions.decode(new byte[0], 29)).digest(signatureArr[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // OR-ing with 256 forces three hex digits so substring(1, 3) keeps two with a
                // leading zero: byte 10 gives "10a" and then "0a", and byte -1 gives 511, "1ff"
                // and then "ff".
                sb.append(Integer.toHexString(b & 255 | 256).substring(1, 3));
            }
            return sb.toString();
        } catch (Exception unused) {
            return null;
        }
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(OpenOptions.decode(new byte[0], 203), StringDecoder.decode(new byte[0], 2)));
            intent.setAction(OpenOptions.decode(new byte[0], 80));
            boolean bindService = this.mContext.bindService(intent, this.serviceConnection, 1);
            StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[0], 207));
            sb.append(bindService);
            if (bindService) {
                try {
                    // Blocks with no timeout until the connect callback runs, so getOAID must be
                    // called off the main thread.
                    IBinder take = this.binderQueue.take();
                    SerialIdProviderProxy serialIdProviderProxy = new SerialIdProviderProxy(take);
                    // getSignatureHash may return null, which is passed through to the service
                    // unchanged.
                    str = serialIdProviderProxy.getSerID(this.mContext.getPackageName(), getSignatureHash(), OpenOptions.decode(new byte[0], 94));
                    StringBuilder sb2 = new StringBuilder(OpenOptions.decode(new byte[0], 55));
                    sb2.append(str);
                } catch (Exception unused) {
                } catch (Throwable th) {
                    // Errors unbind before rethrowing; Exceptions are swallowed and reach the
                    // unbind below, so a successful bind is always undone.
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
