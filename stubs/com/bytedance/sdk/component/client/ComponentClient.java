// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.client.ComponentClient: only the members its callers use.
package com.bytedance.sdk.component.client;

public class ComponentClient {
    public ComponentClient() { }
    public com.bytedance.sdk.component.client.fetch.Fetcher createSender() { return null; }
    public static void enableLogging() { }
    public com.bytedance.sdk.component.fetch.UrlRequest createMonitor() { return new com.bytedance.sdk.component.fetch.UrlRequest(null); }
    public static class Builder {
        public Builder() { }
        public com.bytedance.sdk.component.client.ComponentClient.Builder setConnectTimeout(long a0, java.util.concurrent.TimeUnit a1) { return this; }
        public com.bytedance.sdk.component.client.ComponentClient.Builder setReadTimeout(long a0, java.util.concurrent.TimeUnit a1) { return this; }
        public com.bytedance.sdk.component.client.ComponentClient.Builder setWriteTimeout(long a0, java.util.concurrent.TimeUnit a1) { return this; }
        public <T> T build() { return null; }
    }
}
