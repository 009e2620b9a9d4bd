// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ia_2: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class ia_2 {
    public ia_2() { }
    // An SDK service object by its key and type: none is registered here.
    public static <T> T vf(String key, Class<T> type) { return null; }
}
