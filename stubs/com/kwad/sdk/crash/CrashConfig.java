// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.crash;

public class CrashConfig {
    public static String[] getInstance() { return null; }
}
