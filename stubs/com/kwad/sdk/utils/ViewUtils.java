// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

public class ViewUtils {
    public static class ViewState {
        public float x;
        public float y;
    }
    public static String processUrl(android.content.Context p0, String p1, boolean p2) { return null; }
}
