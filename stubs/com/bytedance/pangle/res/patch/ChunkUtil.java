// Stand-in for the bundled ad SDK class com.bytedance.pangle.res.patch.ChunkUtil: only the members its callers use.
package com.bytedance.pangle.res.patch;

public class ChunkUtil {
    public static void read(com.bytedance.pangle.res.patch.BinaryReader a0) { }
    public static void skipChunk(com.bytedance.pangle.res.patch.BinaryReader a0) { }
}
