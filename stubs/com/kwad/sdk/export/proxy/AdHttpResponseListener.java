// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.export.proxy;

public interface AdHttpResponseListener {
    void onResponseStart();
    // true asks the download to stop
    boolean onResponseProgress(long downloaded, long total);
    void onResponseEnd();
}
