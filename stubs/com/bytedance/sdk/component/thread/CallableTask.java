// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.thread.CallableTask: only the members its callers use.
package com.bytedance.sdk.component.thread;

public class CallableTask {
    public CallableTask() { }
    public void run() { }
    public java.lang.String getName() { return ""; }
}
