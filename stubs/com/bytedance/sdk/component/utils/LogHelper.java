// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.LogHelper: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class LogHelper {
    public static void printStack(java.lang.Throwable a0) { }
}
