// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.core.Request: only the members its callers use.
package com.bytedance.sdk.component.net.core;

public class Request {
    public Request() { }
    public static class Builder {
        public Builder() { }
        public <T> T url(java.lang.String a0) { return null; }
    }
}
