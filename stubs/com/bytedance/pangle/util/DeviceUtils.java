// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.DeviceUtils: only the members its callers use.
package com.bytedance.pangle.util;

public class DeviceUtils {
    public static boolean isSpecialDevice() { return false; }
    public static boolean isCleanerDevice() { return false; }
    public static boolean isInstallerDevice() { return false; }
    public static boolean isLoaderDevice() { return false; }
    public static boolean checkFlag() { return false; }
    public static boolean isDexInjectionSupported() { return false; }
    public static boolean useCertificateChainSignature() { return false; }
    public static boolean shouldUseExtraMapFlag() { return false; }
    public static boolean isPlatformAtLeastP() { return false; }
    public static boolean shouldUseSignatureLoader() { return false; }
    public static boolean hasSupportedAbis() { return false; }
    public static boolean canCheckProcessBitness() { return false; }
    public static boolean isSupported() { return false; }
}
