// Stand-in for the bundled ad SDK class com.bytedance.adsdk.media.decode.io.ByteReader: only the members its callers use.
package com.bytedance.adsdk.media.decode.io;

public class ByteReader {
    public ByteReader() { }
    public int remaining() { return 0; }
    public void skip(int a0) { }
    public <T> T readInt() { return null; }
    public void read(byte[] a0, int a1, int a2) { }
    public int position() { return 0; }
    public int readFourCc() { return 0; }
    public boolean matchesFourCc(java.lang.String a0) { return false; }
    public <T> T readShort() { return null; }
    public <T> T readByte() { return null; }
}
