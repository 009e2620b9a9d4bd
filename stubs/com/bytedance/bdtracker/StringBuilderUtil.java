// Stand-in for the bundled ad SDK class com.bytedance.bdtracker.StringBuilderUtil: only the members its callers use.
package com.bytedance.bdtracker;

public class StringBuilderUtil {
    private static final StringBuilderUtil sInstance = new StringBuilderUtil();
    public StringBuilderUtil() { }
    public static com.bytedance.bdtracker.StringBuilderUtil create(java.lang.String a0) { return sInstance; }
    public com.bytedance.bdtracker.StringBuilderUtil append(boolean a0) { return this; }
}
