// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.client.Headers: only the members its callers use.
package com.bytedance.sdk.component.network.client;

public class Headers {
    public Headers() { }
    public int size() { return 0; }
    public java.lang.String name(int a0) { return ""; }
    public java.lang.String value(int a0) { return ""; }
}
