// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.export.proxy;

public class AdHttpProxy {
    public void downloadUrlToStream(String p0, java.io.OutputStream p1, long p2, boolean p3, com.kwad.sdk.export.proxy.AdHttpResponseListener p4) {}
}
