// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.thread.CallableTask: only the members its callers use.
package com.bytedance.sdk.component.thread;

// A callable run once as a future task, with the priority and kind its maker gives.
public class CallableTask extends java.util.concurrent.FutureTask<java.lang.Object> {
    @SuppressWarnings("unchecked")
    public CallableTask(java.util.concurrent.Callable<?> a0, int a1, int a2) { super((java.util.concurrent.Callable<java.lang.Object>) a0); }
    public java.lang.String getName() { return ""; }
}
