// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.pool.RedirectedTask: only the members its callers use.
package com.bytedance.sdk.component.pool;

// A task handed from one pool to the cached pool, with no controlled pool to tell.
public class RedirectedTask extends com.bytedance.sdk.component.task.PriorityTask {
    public RedirectedTask(java.lang.Runnable a0) { super(a0, null); }
}
