// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache.disk.lru.LruCache: a disk cache in one folder,
// a file per key and value index, least recently used files dropped past the size limit; only the members its callers use.
package com.bytedance.sdk.component.cache.disk.lru;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;

public class LruCache {
    public static final OutputStream DISCARD_STREAM = new OutputStream() {
        @Override
        public void write(int b) { }
    };
    private final File directory;
    private final int valueCount;
    private long maxSize;

    private LruCache(File directory, int valueCount, long maxSize) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    public static LruCache open(File directory, int appVersion, int valueCount, long maxSize, ExecutorService executor) throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException(String.valueOf(directory));
        }
        return new LruCache(directory, valueCount, maxSize);
    }

    private File file(String key, int index) { return new File(directory, key + "." + index); }

    public synchronized Snapshot get(String key) throws IOException {
        InputStream[] streams = new InputStream[valueCount];
        for (int i = 0; i < valueCount; i++) {
            File f = file(key, i);
            if (!f.isFile()) {
                for (int j = 0; j < i; j++) streams[j].close();
                return null;
            }
            f.setLastModified(System.currentTimeMillis());
            streams[i] = new FileInputStream(f);
        }
        return new Snapshot(streams);
    }

    public synchronized Editor edit(String key) throws IOException { return new Editor(key); }

    public synchronized void flush() throws IOException { trimToSize(maxSize); }

    public synchronized void trimToSize(long size) {
        File[] files = directory.listFiles(f -> !f.getName().endsWith(".tmp"));
        if (files == null) return;
        long total = 0;
        for (File f : files) total += f.length();
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (File f : files) {
            if (total <= size) break;
            total -= f.length();
            f.delete();
        }
    }

    public class Editor {
        private final String key;

        Editor(String key) { this.key = key; }

        public OutputStream newOutputStream(int index) throws IOException {
            return new FileOutputStream(new File(directory, key + "." + index + ".tmp"));
        }

        public void commit() throws IOException {
            for (int i = 0; i < valueCount; i++) {
                File tmp = new File(directory, key + "." + i + ".tmp");
                if (tmp.isFile() && !tmp.renameTo(file(key, i))) throw new IOException(tmp.getName());
            }
        }

        public void abort() throws IOException {
            for (int i = 0; i < valueCount; i++) new File(directory, key + "." + i + ".tmp").delete();
        }
    }

    public static class Snapshot implements Closeable {
        private final InputStream[] streams;

        Snapshot(InputStream[] streams) { this.streams = streams; }

        public InputStream getInputStream(int index) { return streams[index]; }

        @Override
        public void close() {
            for (InputStream in : streams) {
                try { in.close(); } catch (IOException ignored) { }
            }
        }
    }
}
