// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.export.proxy;

public abstract class AdHttpProxy {
    public abstract void downloadUrlToStream(String url, java.io.OutputStream out, long limit, boolean primaryHeader, AdHttpResponseListener listener) throws java.io.IOException;
}
