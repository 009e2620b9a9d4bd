// Stand-in for the bundled ad SDK class com.bytedance.pangle.res.patch.BaseReader: reads the little-endian fields of
// compiled Android resources.
package com.bytedance.pangle.res.patch;

import java.io.DataInputStream;
import java.io.IOException;

public class BaseReader {
    public final BufferInputStream stream;
    private final DataInputStream in;

    public BaseReader(BufferInputStream stream) {
        this.stream = stream;
        this.in = new DataInputStream(stream);
    }

    public int readInt() throws IOException { return Integer.reverseBytes(in.readInt()); }
    public short readShort() throws IOException { return Short.reverseBytes(in.readShort()); }
    public int readUnsignedShort() throws IOException { return readShort() & 0xFFFF; }
    public byte readByte() throws IOException { return in.readByte(); }
    public int readUnsignedByte() throws IOException { return in.readUnsignedByte(); }
    public void readFully(byte[] buffer) throws IOException { in.readFully(buffer); }
    public int skipBytes(int n) throws IOException { return in.skipBytes(n); }
}
