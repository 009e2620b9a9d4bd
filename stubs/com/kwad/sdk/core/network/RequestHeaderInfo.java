// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.network;

public class RequestHeaderInfo {
    public static String getUserAgent() { return null; }
    public static String getSecondHeaderValue() { return null; }
    public static String getThirdHeaderValue() { return null; }
}
