// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.model.JsonSource: only the members its callers use.
package com.bytedance.sdk.component.model;

public class JsonSource {
    public JsonSource() { }
    public <T> T loadJson(java.lang.String a0) { return null; }
    public <T> T getInitTime() { return null; }
    public <T> T getExecutionSerial() { return null; }
}
