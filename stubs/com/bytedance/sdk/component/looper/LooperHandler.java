// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.looper.LooperHandler: only the members its callers use.
package com.bytedance.sdk.component.looper;

public class LooperHandler extends com.bytedance.sdk.component.utils.MessageHandler {
    public LooperHandler() { }
    public void quit() { }
    public void setCallback(com.bytedance.sdk.component.utils.MessageHandler.ThreadCallback a0) { }
    public LooperHandler(android.os.HandlerThread a0, com.bytedance.sdk.component.utils.MessageHandler.ThreadCallback a1) { }
}
