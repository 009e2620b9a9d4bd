// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.SyncTask: only the members its callers use.
package com.bytedance.sdk.component.bridge;

public class SyncTask<P0, P1> {
    public SyncTask() { }
    public org.json.JSONObject handle(org.json.JSONObject a0, com.bytedance.sdk.component.bridge.BridgeContext a1) throws java.lang.Exception { return null; }
}
