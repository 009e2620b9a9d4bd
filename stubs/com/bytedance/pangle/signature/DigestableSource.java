// Stand-in for the bundled ad SDK class com.bytedance.pangle.signature.DigestableSource: only the members its callers use.
package com.bytedance.pangle.signature;

public interface DigestableSource {
    long getLength();
    void readChunk(com.bytedance.pangle.signature.BufferSink a0, long a1, int a2) throws java.io.IOException, java.security.DigestException;
}
