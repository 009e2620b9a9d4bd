// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

public class ProgressCalculator {
    // the share of the bytes done, in percent
    public static int calculate(long soFar, long total, boolean autoInstall, int autoInstallType) {
        return total <= 0 ? 0 : (int) (soFar * 100 / total);
    }
}
