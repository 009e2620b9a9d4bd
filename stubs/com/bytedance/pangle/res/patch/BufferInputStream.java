// Stand-in for the bundled ad SDK class com.bytedance.pangle.res.patch.BufferInputStream: the stream the resource reader
// reads, over the counting stream that knows its position (it reads no further ahead than asked).
package com.bytedance.pangle.res.patch;

import java.io.FilterInputStream;

public class BufferInputStream extends FilterInputStream {
    private final CountingInputStream countingStream;

    public BufferInputStream(CountingInputStream in) {
        super(in);
        this.countingStream = in;
    }

    public CountingInputStream getCountingStream() { return countingStream; }
}
