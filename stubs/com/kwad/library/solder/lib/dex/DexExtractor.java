// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.library.solder.lib.dex;

public class DexExtractor {
    public static Object listDexEntries(java.io.File p0, java.io.File p1) { return null; }
    public static java.io.File extractDexEntry(java.io.File p0, String p1, java.io.File p2) { return null; }
}
