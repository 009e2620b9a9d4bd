// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.network;

public class HttpConnectionWrapper {
    public static void wrapHttpURLConnection(java.net.HttpURLConnection p0) {}
}
