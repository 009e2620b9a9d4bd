// Stand-in for the bundled ad SDK class com.bytedance.pangle.res.patch.BufferInputStream: only the members its callers use.
package com.bytedance.pangle.res.patch;

public class BufferInputStream {
    public BufferInputStream() { }
    public BufferInputStream(com.bytedance.pangle.res.patch.CountingInputStream a0) { }
}
