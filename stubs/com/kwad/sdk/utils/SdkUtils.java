// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

public class SdkUtils {
    public static android.content.SharedPreferences getSharedPreferences(String p0) { return null; }
}
