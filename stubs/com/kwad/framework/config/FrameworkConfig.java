// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.framework.config;

public class FrameworkConfig {
    public static boolean developMode;
    public static boolean DEBUG;
    public static boolean enabled;
}
