// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.multipro.MultiProcessConfig: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.multipro;

public class MultiProcessConfig {
    public static final int URI_PREFIX = 1;
    public MultiProcessConfig() { }
}
