// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.bz.qv: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.bz;

public class qv {
    public qv() { }
}
