// Stand-in for the bundled ad SDK class com.bytedance.bdtracker.ValueProvider: creates its value once and keeps it.
package com.bytedance.bdtracker;

public abstract class ValueProvider<T> {
    private volatile boolean created;
    private T value;

    public abstract T create(Object[] params);

    public synchronized T get(Object... params) {
        if (!created) {
            value = create(params);
            created = true;
        }
        return value;
    }
}
