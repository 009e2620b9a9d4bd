// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.live.LiveRoom: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live;

public class LiveRoom {
    public LiveRoom() { }
}
