// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.OffsetData: only the members its callers use.
package com.bytedance.pangle.util;

public class OffsetData<P0, P1> {
    public java.lang.Object data;
    public java.lang.String offset;
    public OffsetData() { }
}
