// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.thread.task.ThreadMonitor: only the members its callers use.
package com.bytedance.sdk.component.thread.task;

public class ThreadMonitor {
}
