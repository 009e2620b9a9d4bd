// Stand-in for the bundled ad SDK class com.bytedance.dr.impl.Result: only the members its callers use.
package com.bytedance.dr.impl;

public class Result {
    public java.lang.Object oaid;
    public Result() { }
}
