// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.MethodHandler: only the members its callers use.
package com.bytedance.sdk.component.bridge;

public class MethodHandler<P0, P1> {
    public MethodHandler() { }
    public org.json.JSONObject invoke(org.json.JSONObject a0, com.bytedance.sdk.component.bridge.CallContext a1) throws java.lang.Exception { return null; }
}
