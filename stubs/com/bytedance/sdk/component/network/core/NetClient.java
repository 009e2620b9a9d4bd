// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.core.NetClient: only the members its callers use.
package com.bytedance.sdk.component.network.core;

public class NetClient {
    public NetClient() { }
    public static class Builder extends com.bytedance.sdk.component.http.core.HttpClient.Builder {
        public Builder() { }
    }
}
