// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.codec;

public class EncodingUtils {
    public static Object getDecoder() { return null; }
}
