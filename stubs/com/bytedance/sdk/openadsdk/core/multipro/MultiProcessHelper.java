// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.multipro.MultiProcessHelper: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.multipro;

public class MultiProcessHelper {
    public MultiProcessHelper() { }
    public static boolean isMultiProcess() { return false; }
    public static boolean isMainProcess() { return false; }
    public static <T> T getProcessFlag() { return null; }
}
