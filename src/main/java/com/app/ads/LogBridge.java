/*
 * Holds one process-wide callback that receives forwarded log calls made of an int and two
 * strings, and declares native entry points implemented outside Java. When no callback has been
 * set, forwardLog writes a fixed error-level entry to the Android log instead of dropping the
 * call.
 */
package com.app.ads;

import android.util.Log;

import ad.strings.codec.impl.runtime.StringDecoder;

public class LogBridge {
    public interface LogCallback {
        void onLog(int debug, String debugVerbose, String cfgQuietAdLogs);
    }

    /**
     * Static and unsynchronized; each setLogCallback call replaces the previous callback, and
     * passing null brings back the fallback logging.
     */
    private static LogCallback logCallback;

    public static void setLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    public static void forwardLog(int debug, String debugVerbose, String cfgQuietAdLogs) {
        // Read once into a local so the null check and the call use the same reference even if
        // setLogCallback runs on another thread in between.
        LogCallback callback = logCallback;
        if (callback != null) {
            callback.onLog(debug, debugVerbose, cfgQuietAdLogs);
        } else {
            Log.e(StringDecoder.decode(new byte[]{}, 176), StringDecoder.decode(new byte[]{}, 174));
        }
    }

    public static native void EsQVyVfh(int debug, int cfgShowDynamicAdsLoadTime);

    public static native void QZqDXOFUWwPv();

    public static native void sSVba();

    public static native void bqwgRibuW(int debug, float cfgShowDynamicAdsLoadTimePercentage);

    public static native void RkztSPUvTVYoqGayqi();

    public static native void TYonQJtFdJdnAs();

    public static native void IcMWLMJAAHSm(int debug);

    public static native void dMAkBUYaJksbsh(int debug, int cfgDynamicAdsMaximumLoadingTime);

    public static native void eoEIANvvGW(String debugVerbose, String cfgQuietAdLogs, String cfgAutoRetryFetchAds, String cfgShowLessImpression);

    public static native void uBGLxWlrStsGFiExTqt(int debug);

    public static native void TaxABBZCcI();
}
