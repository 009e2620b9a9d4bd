// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.http.core.Headers: only the members its callers use.
package com.bytedance.sdk.component.http.core;

public class Headers {
    public Headers() { }
    public int size() { return 0; }
    public <T> T name(int a0) { return null; }
    public <T> T value(int a0) { return null; }
}
