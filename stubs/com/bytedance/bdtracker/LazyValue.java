// Stand-in for the bundled ad SDK class com.bytedance.bdtracker.LazyValue: only the members its callers use.
package com.bytedance.bdtracker;

public class LazyValue<P0> {
    public LazyValue() { }
    public java.lang.Boolean create(java.lang.Object[] a0) { return null; }
    public com.bytedance.bdtracker.LazyValue get(java.lang.Object[] a0) { return this; }
    public boolean booleanValue() { return false; }
}
