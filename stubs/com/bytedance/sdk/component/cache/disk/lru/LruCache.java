// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache.disk.lru.LruCache: only the members its callers use.
package com.bytedance.sdk.component.cache.disk.lru;

public class LruCache {
    public static final java.io.OutputStream DISCARD_STREAM = new java.io.OutputStream() {
        @Override
        public void write(int b) { }
    };
    public LruCache() { }
    public static <T> T open(java.io.File a0, int a1, int a2, long a3, java.util.concurrent.ExecutorService a4) { return null; }
    public <T> T get(java.lang.String a0) { return null; }
    public <T> T edit(java.lang.String a0) { return null; }
    public void flush() { }
    public void trimToSize(long a0) { }
    public static class Editor {
        public Editor() { }
        public <T> T newOutputStream(int a0) { return null; }
        public void commit() { }
        public void abort() { }
    }
    public static class Snapshot {
        public Snapshot() { }
        public <T> T getInputStream(int a0) { return null; }
    }
}
