// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.pool.fallback.RejectPolicy: only the members its callers use.
package com.bytedance.sdk.component.pool.fallback;

public class RejectPolicy {
    public RejectPolicy() { }
}
