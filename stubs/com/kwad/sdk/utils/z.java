// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

public class z {
    public static void putValue(org.json.JSONObject p0, String p1, int p2) {}
}
