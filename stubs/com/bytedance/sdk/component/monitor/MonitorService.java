// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.monitor.MonitorService: only the members its callers use.
package com.bytedance.sdk.component.monitor;

public class MonitorService {
    public <T> T report(java.lang.String a0, org.json.JSONObject a1) { return null; }
    public void report(java.lang.String a0, org.json.JSONObject a1, java.io.IOException a2) { }
}
