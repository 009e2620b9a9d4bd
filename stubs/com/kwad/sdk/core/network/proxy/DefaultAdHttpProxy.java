// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
// The SDK's own download path: HttpRequester over HttpURLConnection.
package com.kwad.sdk.core.network.proxy;

public class DefaultAdHttpProxy extends com.kwad.sdk.export.proxy.AdHttpProxy {
    @Override
    public void downloadUrlToStream(String url, java.io.OutputStream out, long limit, boolean primaryHeader, com.kwad.sdk.export.proxy.AdHttpResponseListener listener) throws java.io.IOException {
        com.kwad.sdk.core.network.http.HttpRequester.downloadUrlToStream(url, out, limit, primaryHeader, listener);
    }
}
