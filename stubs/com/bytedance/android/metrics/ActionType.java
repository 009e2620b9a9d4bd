// Stand-in for the bundled ad SDK class com.bytedance.android.metrics.ActionType: only the members its callers use.
package com.bytedance.android.metrics;

public class ActionType {
    public static final int CLICK = 1;
}
