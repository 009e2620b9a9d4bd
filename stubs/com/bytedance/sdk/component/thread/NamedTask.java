// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.thread.NamedTask: only the members its callers use.
package com.bytedance.sdk.component.thread;

public class NamedTask implements java.lang.Runnable {
    private java.lang.String name = "";
    private int priority;
    public void handleClick(android.view.View a0, com.bytedance.sdk.openadsdk.core.settings.AdClickInfo a1) { }
    public int getState() { return 0; }
    public int getLiveState() { return 0; }
    public boolean isReady() { return false; }
    public void release() { }
    public org.json.JSONObject getExtras() { return null; }
    public int queryStatus(java.lang.String a0) { return 0; }
    public void setMuted(java.lang.String a0, boolean a1) { }
    public java.lang.String getToken() { return null; }
    public NamedTask() { }
    public NamedTask(java.lang.String a0) { name = a0; }
    public NamedTask(java.lang.String a0, int a1) { name = a0; priority = a1; }
    public NamedTask(java.lang.String a0, java.lang.String a1) { name = a0 + a1; }
    public void run() { }
    public void dispatchStatus(org.json.JSONObject a0, boolean a1) { }
    public <T> T getHandlerHash() { return null; }
    public <T> T getPriority() { return null; }
    public java.lang.String getName() { return name; }
}
