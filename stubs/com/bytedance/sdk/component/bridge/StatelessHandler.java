// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.StatelessHandler: only the members its callers use.
package com.bytedance.sdk.component.bridge;

public class StatelessHandler<P0, P1> {
    public StatelessHandler() { }
    public org.json.JSONObject handle(org.json.JSONObject a0, com.bytedance.sdk.component.bridge.CallContext a1) throws java.lang.Exception { return null; }
}
