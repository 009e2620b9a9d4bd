// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.InterceptResult: only the members its callers use.
package com.bytedance.sdk.component.bridge;

public class InterceptResult {
    public static final int ALLOWED = 1;
    public static com.bytedance.sdk.component.bridge.InterceptResult TRUSTED;
    public InterceptResult() { }
}
