// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.service.config.DebugSwitch: only the members its callers use.
package com.bytedance.sdk.component.service.config;

public class DebugSwitch {
    public static void setEnabled(boolean a0) { }
}
