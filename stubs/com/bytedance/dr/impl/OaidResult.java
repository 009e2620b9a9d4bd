// Stand-in for the bundled ad SDK class com.bytedance.dr.impl.OaidResult: only the members its callers use.
package com.bytedance.dr.impl;

public class OaidResult {
    public java.lang.Object oaid;
    public OaidResult() { }
}
