// Stand-in for the bundled ad SDK class com.bytedance.pangle.PluginServiceAidl: only the members its callers use.
package com.bytedance.pangle;

public class PluginServiceAidl {
    public static class PluginServiceStub {
        public PluginServiceStub() { }
        public boolean bindService(android.content.Intent a0, com.bytedance.pangle.PluginServiceConnection a1, int a2, java.lang.String a3) throws android.os.RemoteException { return false; }
        public android.content.ComponentName startService(android.content.Intent a0, java.lang.String a1) { return null; }
        public void unbindService(com.bytedance.pangle.PluginServiceConnection a0) { }
        public boolean stopService(android.content.Intent a0, java.lang.String a1) { return false; }
        public android.os.IBinder asBinder() { return null; }
    }
}
