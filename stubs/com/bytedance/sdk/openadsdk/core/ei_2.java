// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ei_2: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class ei_2 {
    public ei_2() { }
    public static class m {
        public m() { }
        public void vf() { }
        public <T> T s() { return null; }
    }
}
