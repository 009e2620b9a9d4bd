// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.TTM: only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class TTM {
    public TTM() { }
    public <T> T value() { return null; }
}
