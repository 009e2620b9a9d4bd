// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.util.ScheduleHelper: only the members its callers use.
package com.bytedance.sdk.component.adexpress.util;

public class ScheduleHelper {
    private static final ScheduleHelper sInstance = new ScheduleHelper();
    public ScheduleHelper() { }
    public static <T> T schedule(com.bytedance.sdk.component.thread.NamedTask a0) { return null; }
    public static com.bytedance.sdk.component.adexpress.util.ScheduleHelper execute(com.bytedance.sdk.component.thread.NamedTask a0, int a1) { return sInstance; }
}
