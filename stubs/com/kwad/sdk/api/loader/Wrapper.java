// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.api.loader;

public class Wrapper {
    public static void onDestroy(android.content.Context p0) {}
    public static void wrapContextIfNeed(android.content.Context p0) {}
}
