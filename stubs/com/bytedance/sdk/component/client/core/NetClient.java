// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.client.core.NetClient: builds the key-value store named by
// request(name) on the context it is given.
package com.bytedance.sdk.component.client.core;

public class NetClient {
    private android.content.Context context;
    private java.lang.String name;

    public com.bytedance.sdk.component.client.core.NetClient request(java.lang.String name) { this.name = name; return this; }
    public com.bytedance.sdk.component.client.core.NetClient setContext(java.lang.Object context) {
        if (context instanceof android.content.Context) {
            this.context = (android.content.Context) context;
        }
        return this;
    }
    public com.bytedance.sdk.component.kv.store.KeyValueStore build() { return new com.bytedance.sdk.component.kv.store.KeyValueStore(context, name); }
    public com.bytedance.sdk.component.client.core.NetClient setType(int a0) { return this; }
    public com.bytedance.sdk.component.client.core.NetClient setMaxConcurrent(int a0) { return this; }
    public com.bytedance.sdk.component.client.core.NetClient setDisabled(boolean a0) { return this; }
}
