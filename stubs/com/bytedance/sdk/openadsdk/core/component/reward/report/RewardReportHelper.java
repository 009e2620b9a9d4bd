// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.report.RewardReportHelper: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.report;

public class RewardReportHelper {
    public RewardReportHelper() { }
    public static <T> T getAdTypeValue(boolean a0) { return null; }
}
