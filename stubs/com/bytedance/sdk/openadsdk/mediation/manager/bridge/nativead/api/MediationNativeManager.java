// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.mediation.manager.bridge.nativead.api.MediationNativeManager: only the members its callers use.
package com.bytedance.sdk.openadsdk.mediation.manager.bridge.nativead.api;

public class MediationNativeManager {
    public MediationNativeManager() { }
}
