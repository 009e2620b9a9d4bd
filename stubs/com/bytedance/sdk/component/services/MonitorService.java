// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.services.MonitorService: only the members its callers use.
package com.bytedance.sdk.component.services;

public class MonitorService {
    public void report(java.lang.String a0, org.json.JSONObject a1, java.lang.Throwable a2) { }
}
