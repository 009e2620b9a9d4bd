// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.export.proxy;

public class AdHttpResponseHelper {
    public static void notifyResponseStart(AdHttpResponseListener listener) { if (listener != null) listener.onResponseStart(); }
    public static boolean notifyResponseProgress(AdHttpResponseListener listener, long downloaded, long total) { return listener != null && listener.onResponseProgress(downloaded, total); }
    public static void notifyResponseEnd(AdHttpResponseListener listener) { if (listener != null) listener.onResponseEnd(); }
}
