// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.http.core.CacheControl: only the members its callers use.
package com.bytedance.sdk.component.http.core;

public class CacheControl {
    public CacheControl() { }
    public static class Builder {
        public Builder() { }
        public com.bytedance.sdk.component.http.core.CacheControl.Builder noCache() { return this; }
        public <T> T build() { return null; }
    }
}
