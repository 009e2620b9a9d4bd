// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.crash.utils;

public class IoUtils2 {
    public static void readString(java.io.InputStream p0) {}
}
