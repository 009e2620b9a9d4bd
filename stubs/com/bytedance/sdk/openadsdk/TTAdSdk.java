// Stand-in for the Pangle (CSJ) ad SDK's entry point TTAdSdk: hands out the one ad manager. Not the real SDK.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
