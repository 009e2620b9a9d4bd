// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.framework.filedownloader;

public class r {
    public static void ac(android.app.Application p0) {}
    public static void wV() {}
    public static Object ba(String p0) { return null; }
}
