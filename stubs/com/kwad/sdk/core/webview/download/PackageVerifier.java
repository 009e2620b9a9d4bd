// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.webview.download;

public class PackageVerifier {
    public static boolean verify(android.content.Context p0, com.kwad.sdk.core.response.base.JsonParseable p1) { return false; }
}
