// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core;

public class SdkConfig {
    public static boolean extraInfoEnabled;
    public static boolean bundledCompo;
    public static boolean isStrictMode;
}
