// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.looper.ObjectPool: only the members its callers use.
package com.bytedance.sdk.component.looper;

public class ObjectPool<P0> {
    public static <T> T of(int a0) { return null; }
    public com.bytedance.sdk.component.looper.LooperHandler acquire() { return null; }
    public boolean release(com.bytedance.sdk.component.looper.LooperHandler a0) { return false; }
}
