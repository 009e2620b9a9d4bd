// Stand-in for the bundled ad SDK class com.bytedance.bdtracker.StringBuilderUtils: only the members its callers use.
package com.bytedance.bdtracker;

public class StringBuilderUtils {
    public static java.lang.StringBuilder create(java.lang.String a0) { return null; }
}
