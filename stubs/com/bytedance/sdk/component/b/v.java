// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.b.v: a named background task; only the members its
// callers use.
package com.bytedance.sdk.component.b;

public abstract class v implements Runnable {
    private final String name;
    public v(java.lang.String name) { this.name = name; }
    public String getName() { return name; }
}
