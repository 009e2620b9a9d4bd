// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.ProbeSession: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ProbeSession {
    public ProbeSession() { }
    public boolean start(int a0) { return false; }
    public void stop(int a0) { }
    public <T> T setListener(com.bytedance.sdk.component.utils.ProbeSession.Listener a0) { return null; }
    public static class Listener {
        public Listener() { }
        public void onSuccess() { }
    }
}
