// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.dialog.Result2: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

public class Result2 {
    public boolean isSuccess() { return false; }
}
