// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.trigger.TriggerListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.trigger;

public class TriggerListener {
    public TriggerListener() { }
    public void onTrigger() { }
}
