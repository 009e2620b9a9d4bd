/*
 * Collects an id string and a limit-ad-tracking flag reported back through two binder callbacks
 * into one shared OaidResult. It also counts a two-count latch down as each callback finishes, so
 * a thread waiting on doneLatch can wake. Both ResultStub subclasses write into the enclosing
 * instance's oaidResult. The caller must create that holder before the callbacks arrive; while it
 * is null, a callback only counts down. isAdvertisingIdAvailable is a separate static check that
 * asks the package manager whether any service answers a fixed intent.
 */
package com.kwad.sdk.core.oaid;

import obfuscation.strings.runtime.decode.impl.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.kwad.sdk.core.oaid2.IResultCallback;
import com.textcodec.runtime.decoder.TextDecoder;

import java.util.concurrent.CountDownLatch;

public final class AdvertisingIdBinder {
    /**
     * Created by the caller before the callbacks are registered; while it is null, values reported
     * by the callbacks are dropped.
     */
    public OaidResult oaidResult;
    public Context mContext;
    public final OaidCallback oaidCallback = new OaidCallback();
    public final AdTrackingLimitCallback trackingLimitCallback = new AdTrackingLimitCallback();
    // Released once both callbacks have reported
    public final CountDownLatch doneLatch = new CountDownLatch(2);

    public final class AdTrackingLimitCallback extends IResultCallback.ResultStub {
        @Override
        public final void onResult(int i, Bundle bundle) {
            new StringBuilder(TextDecoder.decode(new byte[]{}, 72)).append(i).append(StringDecoder.decode(new byte[]{}, 112)).append(bundle);
            // Only status 0 reads the bundle. Any other status still counts the latch down below,
            // leaving limitAdTracking at its default false.
            if (i == 0) {
                try {
                    if (AdvertisingIdBinder.this.oaidResult != null) {
                        boolean z = bundle.getBoolean(StringDecoder.decode(new byte[]{}, 17));
                        AdvertisingIdBinder.this.oaidResult.limitAdTracking = z;
                        new StringBuilder(StringDecoder.decode(new byte[]{}, 246)).append(z);
                    }
                } catch (Throwable th) {
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 150)).append(th.getMessage());
                    // Returning here skips the countdown, so a failed read leaves the latch one
                    // short and the waiter then ends only on its timeout.
                    return;
                }
            }
            AdvertisingIdBinder.onCallbackDone(AdvertisingIdBinder.this);
        }
    }

    public final class OaidCallback extends IResultCallback.ResultStub {
        @Override
        public final void onResult(int i, Bundle bundle) {
            new StringBuilder(StringDecoder.decode(new byte[]{}, 181)).append(i).append(StringDecoder.decode(new byte[]{}, 184)).append(bundle);
            // Only status 0 reads the bundle; any other status leaves oaid as it was and still
            // counts the latch down.
            if (i == 0) {
                try {
                    OaidResult oaidResult = AdvertisingIdBinder.this.oaidResult;
                    if (oaidResult != null) {
                        oaidResult.oaid = bundle.getString(TextDecoder.decode(new byte[]{}, 26));
                    }
                } catch (Throwable th) {
                    new StringBuilder(TextDecoder.decode(new byte[]{}, 131)).append(th.getMessage());
                    // As in the other callback, a failed read returns before the countdown.
                    return;
                }
            }
            AdvertisingIdBinder.onCallbackDone(AdvertisingIdBinder.this);
        }
    }

    /**
     * Plain holder filled in by the two callbacks; oaid stays null if no callback supplied it.
     */
    public static final class OaidResult {
        public boolean limitAdTracking;
        public String oaid;
    }

    /**
     * Static helper that both inner callbacks share for the countdown; counting down a latch
     * already at zero has no effect.
     */
    public static void onCallbackDone(AdvertisingIdBinder advertisingIdBinder) {
        try {
            advertisingIdBinder.doneLatch.countDown();
        } catch (Exception e) {
            new StringBuilder(StringDecoder.decode(new byte[]{}, 245)).append(e.getMessage());
        }
    }

    /**
     * True when at least one installed service matches the intent. Any exception, such as a null
     * context, yields false instead of propagating.
     */
    public static boolean isAdvertisingIdAvailable(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent(TextDecoder.decode(new byte[]{}, 5));
            intent.setPackage(StringDecoder.decode(new byte[]{}, 225));
            return !packageManager.queryIntentServices(intent, 0).isEmpty();
        } catch (Exception unused) {
            return false;
        }
    }
}
