// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.http.core.MultipartBody: only the members its callers use.
package com.bytedance.sdk.component.http.core;

public class MultipartBody {
    public static final int FORM = 1;
    public MultipartBody() { }
    public static class Builder {
        public Builder() { }
        public <T> T setType(int a0) { return null; }
    }
}
