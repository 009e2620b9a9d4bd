// Stand-in for the bundled ad SDK class com.bytedance.bdtracker.LazyValue: creates its value once, from the first
// parameters it is asked with.
package com.bytedance.bdtracker;

public abstract class LazyValue<T> {
    private volatile boolean created;
    private T value;

    public abstract T create(Object... params);

    public T get(Object... params) {
        if (!created) {
            synchronized (this) {
                if (!created) {
                    value = create(params);
                    created = true;
                }
            }
        }
        return value;
    }
}
