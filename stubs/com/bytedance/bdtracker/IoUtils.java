// Stand-in for the bundled ad SDK class com.bytedance.bdtracker.IoUtils: only the members its callers use.
package com.bytedance.bdtracker;

public class IoUtils {
    public static void closeQuietly(android.database.Cursor a0) { }
}
