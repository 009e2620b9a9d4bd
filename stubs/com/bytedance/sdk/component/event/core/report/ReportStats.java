// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.event.core.report.ReportStats: only the members its callers use.
package com.bytedance.sdk.component.event.core.report;

public class ReportStats {
}
