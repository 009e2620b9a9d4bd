// Stand-in for the bundled ad SDK class com.bytedance.bdtracker.CachedValue: computes its value once and keeps it.
package com.bytedance.bdtracker;

public abstract class CachedValue<T> {
    private volatile boolean computed;
    private T value;

    public abstract T compute(Object[] params);

    public synchronized T get(Object... params) {
        if (!computed) {
            value = compute(params);
            computed = true;
        }
        return value;
    }
}
