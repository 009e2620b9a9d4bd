// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.mediation.MediationNativeManagerDefault: only the members its callers use.
package com.bytedance.sdk.openadsdk.mediation;

public class MediationNativeManagerDefault extends com.bytedance.sdk.openadsdk.mediation.manager.bridge.nativead.api.MediationNativeManager {
    public MediationNativeManagerDefault() { }
}
