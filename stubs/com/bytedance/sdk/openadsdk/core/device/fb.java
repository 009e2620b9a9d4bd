// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device.fb: a map of call values; only the members its
// callers use.
package com.bytedance.sdk.openadsdk.core.device;

public class fb<K, V> extends java.util.HashMap<K, V> {
    public fb() { }
}
