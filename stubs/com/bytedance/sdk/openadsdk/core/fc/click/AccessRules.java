// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.click.AccessRules: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.click;

public class AccessRules {
    public AccessRules() { }
}
