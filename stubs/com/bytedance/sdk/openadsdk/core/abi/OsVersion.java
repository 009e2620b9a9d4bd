// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.abi.OsVersion: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.abi;

public class OsVersion {
    public OsVersion() { }
    public static boolean hasSupportedAbis() { return false; }
    public static boolean canQueryProcessBitness() { return false; }
}
