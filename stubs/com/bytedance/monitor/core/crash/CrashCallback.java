// Stand-in for the bundled ad SDK class com.bytedance.monitor.core.crash.CrashCallback: the crash handler's callback
// (com.bytedance.vf.handler.CrashCallback) under the name the initializer uses.
package com.bytedance.monitor.core.crash;

public class CrashCallback extends com.bytedance.vf.handler.CrashCallback {
    public CrashCallback(android.content.Context context) {
        super(context);
    }
}
