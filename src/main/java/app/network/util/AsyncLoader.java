package app.network.util;

/** One value kept for a time after it is put; get() answers null once it has expired. */
public class AsyncLoader<T> {
    private final long ttlMillis;
    private T value;
    private long putAt;

    public AsyncLoader(long ttlMillis) {
        this.ttlMillis = ttlMillis;
    }

    public synchronized T get() {
        return System.currentTimeMillis() - putAt < ttlMillis ? value : null;
    }

    public synchronized void put(T newValue) {
        value = newValue;
        putAt = System.currentTimeMillis();
    }
}
