// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.http.core.MultipartBody: only the members its callers use.
package com.bytedance.sdk.component.http.core;

public class MultipartBody {
    public static final int FORM = 1;
    public MultipartBody() { }
    public static class Builder {
        public Builder() { }
        public com.bytedance.sdk.component.http.core.MultipartBody.Builder setType(int a0) { return this; }
        public com.bytedance.sdk.component.http.core.MultipartBody.Builder addFormDataPart(java.lang.String a0, java.lang.String a1, com.bytedance.sdk.component.http.core.HttpRequestBody a2) { return this; }
        public com.bytedance.sdk.component.http.core.MultipartBody build() { return new com.bytedance.sdk.component.http.core.MultipartBody(); }
    }
}
