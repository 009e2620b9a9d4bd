// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache.impl.chain.store.event.SqlEventStore: only the members its callers use.
package com.bytedance.sdk.component.cache.impl.chain.store.event;

public class SqlEventStore {
    public SqlEventStore() { }
}
