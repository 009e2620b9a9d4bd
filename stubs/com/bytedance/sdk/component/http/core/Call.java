// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.http.core.Call: only the members its callers use.
package com.bytedance.sdk.component.http.core;

public class Call {
    public Call() { }
    public void enqueue(com.bytedance.sdk.component.http.core.Callback a0) { }
    public com.bytedance.sdk.component.http.core.Response execute() throws java.io.IOException { return null; }
}
