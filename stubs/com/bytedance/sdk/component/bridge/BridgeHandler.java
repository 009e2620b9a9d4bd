// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.BridgeHandler: only the members its callers use.
package com.bytedance.sdk.component.bridge;

public class BridgeHandler<P0, P1> {
    public BridgeHandler() { }
    public org.json.JSONObject handle(org.json.JSONObject a0, com.bytedance.sdk.component.bridge.BridgeCallback a1) throws java.lang.Exception { return null; }
}
