// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.security;

public class Base64 {
    public static byte[] getDecoder() { return null; }
    public static Object getEncoder() { return null; }
}
