// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.condition.ActionHolder: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.condition;

public class ActionHolder {
    public ActionHolder() { }
}
