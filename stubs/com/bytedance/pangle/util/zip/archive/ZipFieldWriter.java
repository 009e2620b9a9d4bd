// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.zip.archive.ZipFieldWriter: reads and writes the
// little-endian 16- and 32-bit fields of zip records.
package com.bytedance.pangle.util.zip.archive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class ZipFieldWriter {
    public int readInt(RandomAccessFile file) throws IOException {
        return readShort(file) | (readShort(file) << 16);
    }

    public int readShort(RandomAccessFile file) throws IOException {
        int low = file.readUnsignedByte();
        return low | (file.readUnsignedByte() << 8);
    }

    public void writeInt(ByteArrayOutputStream out, int value) {
        writeShort(out, value);
        writeShort(out, value >>> 16);
    }

    public void writeShort(ByteArrayOutputStream out, int value) {
        out.write(value & 0xFF);
        out.write((value >>> 8) & 0xFF);
    }

    public void writeShort(RandomAccessFile file, int value) throws IOException {
        file.write(value & 0xFF);
        file.write((value >>> 8) & 0xFF);
    }
}
