// Stand-in for the bundled ad SDK class com.bytedance.pangle.res.patch.BaseReader: only the members its callers use.
package com.bytedance.pangle.res.patch;

public class BaseReader {
    public BaseReader() { }
    public BaseReader(com.bytedance.pangle.res.patch.BufferInputStream a0) { }
    public int readInt() { return 0; }
    public int skipBytes(int a0) throws java.io.IOException { return 0; }
    public short readShort() { return 0; }
    public byte readByte() { return 0; }
}
