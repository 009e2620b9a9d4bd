// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.pool.fallback.m: only the members its callers use.
package com.bytedance.sdk.component.pool.fallback;

public class m {
    public com.bytedance.sdk.component.pool.fallback.m n;
    public m() { }
    public m(java.lang.String a0) { }
    public void run() { }
    public void vf(java.lang.InterruptedException a0) { }
}
