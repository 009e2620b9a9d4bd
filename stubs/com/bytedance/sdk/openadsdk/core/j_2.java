// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.j_2: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class j_2 {
    public j_2() { }
    public static int s() { return 0; }
}
