// Stand-in for the bundled ad SDK class com.bytedance.monitor.core.report.ReportLauncher: only the members its callers use.
package com.bytedance.monitor.core.report;

public class ReportLauncher {
    public static void start(android.content.Context a0) { }
}
