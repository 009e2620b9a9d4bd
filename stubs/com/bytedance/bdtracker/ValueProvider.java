// Stand-in for the bundled ad SDK class com.bytedance.bdtracker.ValueProvider: only the members its callers use.
package com.bytedance.bdtracker;

public class ValueProvider<P0> {
    public ValueProvider() { }
    public java.lang.Boolean create(java.lang.Object[] a0) { return null; }
    public boolean get(android.content.Context a0) { return false; }
}
