// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.thread.naming.NameFormatter: only the members its callers use.
package com.bytedance.sdk.component.thread.naming;

public class NameFormatter {
    public NameFormatter() { }
    public java.lang.String format(java.lang.String a0) { return a0; }
}
