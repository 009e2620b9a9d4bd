// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.core.Response: only the members its callers use.
package com.bytedance.sdk.component.net.core;

public class Response {
    public java.lang.String header(java.lang.String a0, java.lang.String a1) { return ""; }
    public int code() { return 0; }
    public java.lang.String body() { return ""; }
}
