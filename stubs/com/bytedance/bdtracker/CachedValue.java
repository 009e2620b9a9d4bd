// Stand-in for the bundled ad SDK class com.bytedance.bdtracker.CachedValue: only the members its callers use.
package com.bytedance.bdtracker;

public class CachedValue<P0> {
    public CachedValue() { }
    public java.lang.Boolean compute(java.lang.Object[] a0) { return null; }
    public boolean get() { return false; }
    public java.lang.Boolean get(android.content.Context a0) { return null; }
}
