// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.VerifyInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class VerifyInfo {
    public VerifyInfo() { }
    public boolean isValid() { return false; }
}
