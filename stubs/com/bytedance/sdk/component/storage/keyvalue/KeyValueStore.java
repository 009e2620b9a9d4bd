// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.storage.keyvalue.KeyValueStore: only the members its callers use.
package com.bytedance.sdk.component.storage.keyvalue;

public class KeyValueStore {
    public KeyValueStore() { }
    public void putString(java.lang.String a0, java.lang.String a1) { }
    public <T> T getString(java.lang.String a0, java.lang.String a1) { return null; }
}
