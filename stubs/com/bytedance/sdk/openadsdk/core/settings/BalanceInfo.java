// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.BalanceInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class BalanceInfo {
    public BalanceInfo() { }
    public <T> T getBalance() { return null; }
}
