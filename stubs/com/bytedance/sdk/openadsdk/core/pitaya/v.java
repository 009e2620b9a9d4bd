// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.pitaya.v: the base of the SDK's plug-in engine
// providers (their start-up JSON, status callback, readiness); the engine itself is not had here, so starting one with a
// context loads nothing. Only the members its subclasses use.
package com.bytedance.sdk.openadsdk.core.pitaya;

public abstract class v {
    public abstract org.json.JSONObject s(android.content.Context context);
    public abstract void vf(int status, ei sdkInfo);
    public abstract boolean s();
    public void vf(android.content.Context context) { }
}
