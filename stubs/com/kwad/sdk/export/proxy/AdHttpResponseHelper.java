// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.export.proxy;

public class AdHttpResponseHelper {
    public static void notifyResponseStart(com.kwad.sdk.export.proxy.AdHttpResponseListener p0) {}
    public static void notifyResponseProgress(com.kwad.sdk.export.proxy.AdHttpResponseListener p0, long p1, long p2) {}
    public static void notifyResponseEnd(com.kwad.sdk.export.proxy.AdHttpResponseListener p0) {}
}
