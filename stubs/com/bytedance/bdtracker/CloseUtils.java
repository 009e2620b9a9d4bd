// Stand-in for the bundled ad SDK class com.bytedance.bdtracker.CloseUtils: only the members its callers use.
package com.bytedance.bdtracker;

public class CloseUtils {
    public static void closeQuietly(android.database.Cursor a0) { }
}
