/*
 * Wraps an InputStream and counts the bytes that pass through it. BaseInputStream reports reads
 * through onRead, and skip adds whatever was actually skipped. ResUtils.readChunkSize uses
 * getPosition as the current byte offset into the parsed data.
 */
package com.bytedance.pangle.res.patch;

import com.stringcodec.shared.decoding.StringDecoder;

import encodedstrings.runtime.builder.core.BuilderDecoder;

import java.io.IOException;
import java.io.InputStream;

/**
 * 输入流计数器
 */
public class CountingInputStream extends BaseInputStream {

    private long count;

    public CountingInputStream(InputStream in) {
        super(in);
    }

    public synchronized long getPosition() {
        return count;
    }

    @Override
    public synchronized long skip(long byteCount) throws IOException {
        long skipped = super.skip(byteCount);
        count += skipped;
        return skipped;
    }

    @Override
    public synchronized void onRead(int bytesRead) {
        // -1 signals end of stream and adds nothing to the count.
        if (bytesRead != -1) {
            count += bytesRead;
        }
    }

    /**
     * 以 int 形式获取当前位置
     */
    public int getPositionInt() {
        long pos = getPosition();
        // A plain cast would wrap positions above Integer.MAX_VALUE into negative numbers, so
        // ArithmeticException is thrown instead.
        if (pos > Integer.MAX_VALUE) {
            StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 85)).append(pos);
            throw new ArithmeticException(BuilderDecoder.finishWithSuffix(new byte[]{}, 194, builder));
        }
        return (int) pos;
    }
}
