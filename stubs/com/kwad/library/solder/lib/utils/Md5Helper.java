// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.library.solder.lib.utils;

public class Md5Helper {
    public static String getMD5(String p0) { return null; }
}
