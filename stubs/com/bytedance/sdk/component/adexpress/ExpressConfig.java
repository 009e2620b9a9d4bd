// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.ExpressConfig: only the members its callers use.
package com.bytedance.sdk.component.adexpress;

public class ExpressConfig {
    public static boolean isEnabled() { return false; }
}
