// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.event.api.CachePolicy: only the members its callers use.
package com.bytedance.sdk.component.event.api;

public class CachePolicy {
    public CachePolicy() { }
    public boolean getExecutor() { return false; }
    public boolean isEnabled() { return false; }
    public int getMode() { return 0; }
    public boolean isAvailable() { return false; }
    public <T> T decode(java.lang.String a0) { return null; }
    public boolean checkAvailable(com.bytedance.sdk.component.event.api.CachePolicy a0) { return false; }
}
