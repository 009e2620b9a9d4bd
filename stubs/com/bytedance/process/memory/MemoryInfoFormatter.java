// Stand-in for the bundled ad SDK class com.bytedance.process.memory.MemoryInfoFormatter: only the members its callers use.
package com.bytedance.process.memory;

public class MemoryInfoFormatter {
    public static <T> T format(android.app.ActivityManager.MemoryInfo a0) { return null; }
}
