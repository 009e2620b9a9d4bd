// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls (Base64).
package com.kwad.sdk.core.codec;

import java.util.Base64;

public class EncodingUtils {
    public static Base64.Decoder getDecoder() { return Base64.getDecoder(); }
    public static Base64.Encoder getEncoder() { return Base64.getEncoder(); }
}
