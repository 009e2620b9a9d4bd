// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.b.v: only the members its callers use.
package com.bytedance.sdk.component.b;

public class v {
    public org.json.JSONObject s(android.content.Context a0) { return null; }
    public boolean s() { return false; }
    public v(java.lang.String a0) { }
    public void run() { }
}
