// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

public class DeviceUtils {
    public static boolean canReadPackageList() { return false; }
    public static java.util.List readPackageList() { return null; }
    public static boolean useCustomOaid() { return false; }
    public static String getCustomOaid() { return null; }
}
