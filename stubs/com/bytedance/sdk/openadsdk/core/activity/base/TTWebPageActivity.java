// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.activity.base.TTWebPageActivity: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.activity.base;

public class TTWebPageActivity {
    public TTWebPageActivity() { }
}
