// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.task.TrackedThread: only the members its callers use.
package com.bytedance.sdk.component.task;

public class TrackedThread extends java.lang.Thread {
    public TrackedThread() { }
    public TrackedThread(java.lang.Thread a0) { }
}
