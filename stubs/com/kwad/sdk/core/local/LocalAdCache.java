// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.local;

public class LocalAdCache {
    public static boolean isPreloadEnabled() { return false; }
    public static void put(Object p0, Object p1) {}
}
