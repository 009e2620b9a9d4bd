// Stand-in for the bundled ad SDK class com.bytedance.process.memory.DebugMemoryStats: only the members its callers use.
package com.bytedance.process.memory;

public class DebugMemoryStats {
    public static <T> T getAnonymousMemory(android.os.Debug.MemoryInfo a0) { return null; }
    public static <T> T getSwappedMemory(android.os.Debug.MemoryInfo a0) { return null; }
    public static <T> T getCodeMemory(android.os.Debug.MemoryInfo a0) { return null; }
}
