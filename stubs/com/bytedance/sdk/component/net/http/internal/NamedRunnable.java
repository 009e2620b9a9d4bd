// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.http.internal.NamedRunnable: only the members its callers use.
package com.bytedance.sdk.component.net.http.internal;

public class NamedRunnable {
    public NamedRunnable(java.lang.String a0) { }
    public void execute() { }
}
