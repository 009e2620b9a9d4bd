// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.util.MessageHelper: only the members its callers use.
package com.bytedance.adsdk.ugeno.util;

public class MessageHelper {
    public MessageHelper() { }
    public interface MessageCallback {
        default void handleMessage(android.os.Message a0) { }
        default void onCallback(android.os.Message a0) { }
    }
}
