// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.JsonSerializer: only the members its callers use.
package com.bytedance.sdk.component.bridge;

public class JsonSerializer {
    public <T> T fromJson(java.lang.String a0, java.lang.reflect.Type a1) { return null; }
    public <T> T toJson(T a0) { return null; }
}
