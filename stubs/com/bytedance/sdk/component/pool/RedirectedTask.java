// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.pool.RedirectedTask: only the members its callers use.
package com.bytedance.sdk.component.pool;

public class RedirectedTask {
    public RedirectedTask() { }
    public RedirectedTask(java.lang.Runnable a0) { }
}
