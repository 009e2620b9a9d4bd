// Stand-in for the bundled ad SDK class com.bytedance.apm.common.utility.Logger: only the members its callers use.
package com.bytedance.apm.common.utility;

public class Logger {
    public static void i(java.lang.String a0, java.lang.String a1) { }
}
