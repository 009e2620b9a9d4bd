// Stand-in for the bundled ad SDK class com.bytedance.pangle.service.PluginService: only the members its callers use.
package com.bytedance.pangle.service;

public class PluginService {
    public void attach(com.bytedance.pangle.plugin.Plugin a0) { }
    public void onStartCommand(android.content.Intent a0, int a1, int a2) { }
    public void onCreate() { }
    public void onDestroy() { }
    public void onUnbind(android.content.Intent a0) { }
    public <T> T onBind(android.content.Intent a0) { return null; }
}
