// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache.impl.chain.store.event.RemoteStore: only the members its callers use.
package com.bytedance.sdk.component.cache.impl.chain.store.event;

public class RemoteStore {
    public RemoteStore() { }
}
