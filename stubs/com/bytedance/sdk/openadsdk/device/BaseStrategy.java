// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.device.BaseStrategy: only the members its callers use.
package com.bytedance.sdk.openadsdk.device;

public class BaseStrategy {
    public BaseStrategy() { }
    public boolean isSupported() { return false; }
    public com.bytedance.sdk.openadsdk.device.PlatformType getPlatformType() { return null; }
    public boolean isEnabled() { return false; }
    public boolean isRestricted() { return false; }
}
