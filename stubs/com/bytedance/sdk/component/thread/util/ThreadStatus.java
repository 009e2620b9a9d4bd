// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.thread.util.ThreadStatus: only the members its callers use.
package com.bytedance.sdk.component.thread.util;

public class ThreadStatus {
    public static boolean hasIdleCapacity() { return false; }
}
