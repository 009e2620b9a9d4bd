// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

public class Md5Utils {
    public static String getFileMd5(String p0) { return null; }
}
