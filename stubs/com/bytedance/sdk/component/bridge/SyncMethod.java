// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.SyncMethod: only the members its callers use.
package com.bytedance.sdk.component.bridge;

public class SyncMethod<P0, P1> {
    public SyncMethod() { }
    public org.json.JSONObject invoke(org.json.JSONObject a0, com.bytedance.sdk.component.bridge.CallContext a1) throws java.lang.Exception { return null; }
}
