// Stand-in for the bundled ad SDK class com.bytedance.pangle.res.patch.BaseInputStream: a stream that tells onRead how
// many bytes each read gave (-1 at the end).
package com.bytedance.pangle.res.patch;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BaseInputStream extends FilterInputStream {
    public BaseInputStream(InputStream in) {
        super(in);
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        onRead(b == -1 ? -1 : 1);
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int n = super.read(buffer, offset, length);
        onRead(n);
        return n;
    }

    public void onRead(int bytesRead) { }
}
