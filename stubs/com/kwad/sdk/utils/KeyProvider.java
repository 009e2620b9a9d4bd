// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

public class KeyProvider {
    public static byte[] getKey(int p0) { return null; }
}
