// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.local;

public class LocalFileWriter {
    public static com.kwad.sdk.core.local.LocalWriteResult write(android.content.Context p0, String p1, byte[] p2, String p3) { return null; }
}
