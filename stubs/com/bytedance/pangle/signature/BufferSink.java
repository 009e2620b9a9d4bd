// Stand-in for the bundled ad SDK class com.bytedance.pangle.signature.BufferSink: only the members its callers use.
package com.bytedance.pangle.signature;

public class BufferSink {
    public void readFrom(java.nio.ByteBuffer a0) { }
}
