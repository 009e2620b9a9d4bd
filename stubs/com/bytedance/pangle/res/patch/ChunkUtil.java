// Stand-in for the bundled ad SDK class com.bytedance.pangle.res.patch.ChunkUtil: reads a resource chunk's header (type,
// header size, chunk size) and goes past the chunk.
package com.bytedance.pangle.res.patch;

import java.io.IOException;

public class ChunkUtil {
    public static void read(BinaryReader reader) throws IOException {
        skipChunk(reader);
    }

    public static void skipChunk(BinaryReader reader) throws IOException {
        reader.readShort();
        reader.readShort();
        int size = reader.readInt();
        reader.skipBytes(size - 8);
    }
}
