// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.device.PlatformType: the kinds a platform name maps to;
// only the members its callers use.
package com.bytedance.sdk.openadsdk.device;

public enum PlatformType {
    FIRST, SECOND, THIRD, FOURTH, FIFTH, OTHER
}
