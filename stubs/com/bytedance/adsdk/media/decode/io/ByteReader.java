// Stand-in for the bundled ad SDK class com.bytedance.adsdk.media.decode.io.ByteReader: a little-endian reader over
// the bytes of a media file.
package com.bytedance.adsdk.media.decode.io;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteReader {
    private final ByteBuffer buffer;

    public ByteReader(byte[] data) {
        buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    }

    public int remaining() {
        return buffer.remaining();
    }

    public int position() {
        return buffer.position();
    }

    public void skip(int count) throws IOException {
        need(count);
        buffer.position(buffer.position() + count);
    }

    public void read(byte[] into, int offset, int length) throws IOException {
        need(length);
        buffer.get(into, offset, length);
    }

    public int readInt() throws IOException {
        need(4);
        return buffer.getInt();
    }

    public short readShort() throws IOException {
        need(2);
        return buffer.getShort();
    }

    public byte readByte() throws IOException {
        need(1);
        return buffer.get();
    }

    public int readFourCc() throws IOException {
        return readInt();
    }

    public boolean matchesFourCc(String fourCc) throws IOException {
        byte[] code = new byte[4];
        read(code, 0, 4);
        return new String(code, java.nio.charset.StandardCharsets.ISO_8859_1).equals(fourCc);
    }

    private void need(int count) throws IOException {
        if (count > buffer.remaining()) {
            throw new EOFException();
        }
    }
}
