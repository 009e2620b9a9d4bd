// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.wrapper.splash.BridgeHelper: only the members its callers use.
package com.bytedance.sdk.openadsdk.api.wrapper.splash;

public class BridgeHelper {
    public BridgeHelper() { }
    public static <T> T convert(runtime.bridge.core.call.param.value.OpenOptions.Values a0) { return null; }
}
