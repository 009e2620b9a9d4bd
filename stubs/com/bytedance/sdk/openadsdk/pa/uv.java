// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.pa.uv: the SDK's background task runner; its tasks
// run on a thread pool of its own.
package com.bytedance.sdk.openadsdk.pa;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class uv {
    private static final uv sInstance = new uv();
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    public uv() { }
    public static com.bytedance.sdk.openadsdk.pa.uv vf(java.lang.Runnable a0) { POOL.execute(a0); return sInstance; }
    public static com.bytedance.sdk.openadsdk.pa.uv s(com.bytedance.sdk.component.b.v a0) { POOL.execute(a0); return sInstance; }
}
