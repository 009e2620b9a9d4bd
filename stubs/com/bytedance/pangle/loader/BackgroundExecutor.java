// Stand-in for the bundled ad SDK class com.bytedance.pangle.loader.BackgroundExecutor: only the members its callers use.
package com.bytedance.pangle.loader;

public class BackgroundExecutor {
    private static final BackgroundExecutor sInstance = new BackgroundExecutor();
    public BackgroundExecutor() { }
    public static com.bytedance.pangle.loader.BackgroundExecutor execute(java.lang.Runnable a0) { return sInstance; }
}
