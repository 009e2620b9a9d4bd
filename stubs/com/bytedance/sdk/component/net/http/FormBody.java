// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.http.FormBody: only the members its callers use.
package com.bytedance.sdk.component.net.http;

public class FormBody {
    public FormBody() { }
    public static class Builder {
        public Builder() { }
        public void add(java.lang.String a0, java.lang.String a1) { }
        public <T> T build() { return null; }
    }
}
