// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.TTC: only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class TTC {
    public TTC() { }
    public java.lang.String value() { return ""; }
}
