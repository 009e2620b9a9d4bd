// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.thread.NamedTask: only the members its callers use.
package com.bytedance.sdk.component.thread;

public class NamedTask {
    public NamedTask() { }
    public NamedTask(java.lang.String a0) { }
    public void run() { }
    public void dispatchStatus(org.json.JSONObject a0, boolean a1) { }
    public <T> T getHandlerHash() { return null; }
    public <T> T getPriority() { return null; }
    public java.lang.String getName() { return ""; }
}
