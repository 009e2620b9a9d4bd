// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.SystemStateHelper: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class SystemStateHelper {
    private final android.content.Context context;
    private SystemStateHelper(android.content.Context context) { this.context = context; }
    public static SystemStateHelper from(android.content.Context a0) { return new SystemStateHelper(a0); }
    // 1 when the screen is on, else 0.
    public int getState() {
        android.os.PowerManager pm = context == null ? null : (android.os.PowerManager) context.getSystemService(android.content.Context.POWER_SERVICE);
        return pm != null && pm.isInteractive() ? 1 : 0;
    }
}
