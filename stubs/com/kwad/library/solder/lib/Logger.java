// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.library.solder.lib;

public class Logger {
    public static void e(String p0, String p1) {}
    public static void e(String p0, String p1, Exception p2) {}
}
