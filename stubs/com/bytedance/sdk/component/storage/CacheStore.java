// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.storage.CacheStore: only the members its callers use.
package com.bytedance.sdk.component.storage;

public interface CacheStore {
    default java.util.Map<java.lang.String, java.lang.Object> readMap(java.io.File a0) { return new java.util.HashMap<>(); }
    default void writeMap(java.util.Map<java.lang.String, java.lang.Object> a0, java.io.File a1) throws java.io.IOException { }
    default java.util.Map<java.lang.String, java.lang.Object> read(java.io.File a0) { return new java.util.HashMap<>(); }
    default void write(java.util.Map<java.lang.String, java.lang.Object> a0, java.io.File a1) throws java.io.IOException { }
}
