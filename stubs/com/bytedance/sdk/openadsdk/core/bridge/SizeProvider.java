// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.bridge.SizeProvider: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.bridge;

public class SizeProvider {
    public SizeProvider() { }
    public int getWidth() { return 0; }
    public int getHeight() { return 0; }
}
