// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.ProbeSession: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ProbeSession {
    public ProbeSession() { }
    // The device probe is not run here: a session does not start.
    public ProbeSession(android.content.Context context, int type, Object param) { }
    public boolean start(int a0) { return false; }
    public void stop(int a0) { }
    public void setListener(com.bytedance.sdk.component.utils.ProbeSession.Listener a0) { }
    public static class Listener {
        public Listener() { }
        public void onSuccess() { }
    }
}
