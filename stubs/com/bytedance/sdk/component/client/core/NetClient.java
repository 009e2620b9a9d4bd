// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.client.core.NetClient: only the members its callers use.
package com.bytedance.sdk.component.client.core;

public class NetClient {
    public NetClient() { }
    public com.bytedance.sdk.component.client.core.NetClient request(java.lang.String a0) { return this; }
    public com.bytedance.sdk.component.client.core.NetClient setContext(java.lang.Object a0) { return this; }
    public com.bytedance.sdk.component.kv.store.KeyValueStore build() { return null; }
    public com.bytedance.sdk.component.client.core.NetClient setType(int a0) { return this; }
    public com.bytedance.sdk.component.client.core.NetClient setMaxConcurrent(int a0) { return this; }
    public <T> T setDisabled(boolean a0) { return null; }
}
