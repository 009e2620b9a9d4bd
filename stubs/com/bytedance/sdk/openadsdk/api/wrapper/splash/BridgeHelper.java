// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.wrapper.splash.BridgeHelper: hands on the ad
// object a bridge call carries; only the members its callers use.
package com.bytedance.sdk.openadsdk.api.wrapper.splash;

public class BridgeHelper {
    public static Object convert(Object bridgeAd) { return bridgeAd; }
}
