// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.mediation.manager.api.splash.base.MediationSplashManager: only the members its callers use.
package com.bytedance.sdk.openadsdk.mediation.manager.api.splash.base;

public class MediationSplashManager {
    public MediationSplashManager() { }
}
