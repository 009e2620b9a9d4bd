// Stand-in for the bundled ad SDK class com.bytedance.apm.core.util.ActivityTraceCrashLogWriter: only the members its callers use.
package com.bytedance.apm.core.util;

public class ActivityTraceCrashLogWriter {
}
