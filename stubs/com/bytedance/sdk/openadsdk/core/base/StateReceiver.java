// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.base.StateReceiver: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.base;

public interface StateReceiver {
    void setState(int state);
}
