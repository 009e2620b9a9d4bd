// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.mediation.MediationSplashManagerDefault: only the members its callers use.
package com.bytedance.sdk.openadsdk.mediation;

public class MediationSplashManagerDefault extends com.bytedance.sdk.openadsdk.mediation.manager.api.splash.base.MediationSplashManager {
    public MediationSplashManagerDefault() { }
}
