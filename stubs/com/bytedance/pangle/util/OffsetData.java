// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.OffsetData: a pair of values (an offset or flag, and
// the data found there).
package com.bytedance.pangle.util;

public class OffsetData<P0, P1> {
    public final P0 offset;
    public final P1 data;

    public OffsetData(P0 offset, P1 data) {
        this.offset = offset;
        this.data = data;
    }
}
