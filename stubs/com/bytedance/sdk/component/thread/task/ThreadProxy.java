// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.thread.task.ThreadProxy: only the members its callers use.
package com.bytedance.sdk.component.thread.task;

public class ThreadProxy {
    public ThreadProxy() { }
    public ThreadProxy(java.lang.Thread a0) { }
    public void interrupt() { }
    public boolean isInterrupted() { return false; }
    public void start() { }
}
