// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.thread.fallback.RejectPolicy: only the members its callers use.
package com.bytedance.sdk.component.thread.fallback;

public class RejectPolicy {
    public static final int INSTANCE = 1;
    public RejectPolicy() { }
}
