/*
 * Reads text lines from a byte stream through an internal buffer, splitting on '\n' and dropping a
 * '\r' right before it. readLine scans buffered bytes between pos and end; when no line feed
 * remains, it copies the rest into a growable stream and refills until one appears. close nulls
 * the buffer, which later readLine calls detect, and both methods lock on the stream so a close
 * cannot interleave with a read.
 */
package com.bytedance.sdk.component.cache.disk.lru;

import protect.strings.cipher.codec.runtime.Decoder;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class LineReader implements Closeable {
    private final InputStream inputStream;
    /**
     * Count of valid bytes in buffer, or -1 after the stream ended during a multi-refill line.
     */
    private int end;
    /**
     * Index of the next unread byte; pos >= end means the buffer is used up.
     */
    private int pos;
    private final Charset charset;
    private byte[] buffer;

    public LineReader(InputStream inputStream, Charset charset) {
        this(inputStream, 8192, charset);
    }

    /**
     * At end of stream this throws EOFException and leaves pos and end unchanged.
     */
    private void fillBuffer() throws IOException {
        int read = this.inputStream.read(this.buffer, 0, this.buffer.length);
        if (read != -1) {
            this.pos = 0;
            this.end = read;
            return;
        }
        throw new EOFException();
    }

    /**
     * Static accessor that lets the anonymous output stream in readLine reach the charset.
     */
    public static Charset charsetOf(LineReader lineReader) {
        return lineReader.charset;
    }

    @Override
    public void close() throws IOException {
        synchronized (this.inputStream) {
            if (this.buffer != null) {
                this.buffer = null;
                this.inputStream.close();
            }
        }
    }

    /**
     * True only after the stream ended while readLine was joining a line across refills, because
     * only that path sets end to -1 first; an end on the first fill of a call leaves end as it
     * was.
     */
    public boolean isEof() {
        return this.end == -1;
    }

    /**
     * Rejects a null stream or charset (throw null raises NullPointerException), a negative buffer
     * size, and every charset except IoUtils.primaryCharset.
     */
    public LineReader(InputStream inputStream, int i, Charset charset) {
        if (inputStream == null || charset == null) {
            throw null;
        } else if (i < 0) {
            throw new IllegalArgumentException(Decoder.decode(new byte[]{}, 246));
        } else if (charset.equals(IoUtils.primaryCharset)) {
            this.inputStream = inputStream;
            this.charset = charset;
            this.buffer = new byte[i];
        } else {
            throw new IllegalArgumentException(Decoder.decode(new byte[]{}, 94));
        }
    }

    public String readLine() throws IOException {
        int lineEnd;
        synchronized (this.inputStream) {
            if (this.buffer != null) {
                // Refills only when the buffer is exhausted; an EOFException here ends the call
                // with no partial line.
                if (this.pos >= this.end) {
                    fillBuffer();
                }
                int index = this.pos;
                while (true) {
                    // Reached the end of the buffered bytes without a line feed.
                    if (index == this.end) {
                        // no line end in the buffer: collect bytes across refills, dropping a trailing '\r'
                        ByteArrayOutputStream out = new ByteArrayOutputStream((this.end - this.pos) + 80) {

                            @Override
                            public String toString() {
                                int length;
                                int count = this.count;
                                // Drops a trailing carriage return: collected bytes "ab\r" give
                                // count 3 with last byte 13, so length 2 yields "ab".
                                if (count <= 0 || this.buf[count - 1] != 13) {
                                    length = this.count;
                                } else {
                                    length = count - 1;
                                }
                                try {
                                    return new String(this.buf, 0, length, LineReader.charsetOf(LineReader.this).name());
                                } catch (UnsupportedEncodingException e) {
                                    throw new AssertionError(e);
                                }
                            }
                        };
                        while (true) {
                            byte[] bytes = this.buffer;
                            int start = this.pos;
                            out.write(bytes, start, this.end - start);
                            // Because end is -1 before the refill, an end of stream here discards
                            // the partial line in out, propagates EOFException and makes isEof
                            // report true.
                            this.end = -1;
                            fillBuffer();
                            for (int scan = this.pos; scan != this.end; scan++) {
                                if (this.buffer[scan] == 10) {
                                    int lineStart = this.pos;
                                    // Skips the write when the line feed is the first byte after
                                    // the refill.
                                    if (scan != lineStart) {
                                        out.write(this.buffer, lineStart, scan - lineStart);
                                    }
                                    this.pos = scan + 1;
                                    return out.toString();
                                }
                            }
                        }
                    } else if (this.buffer[index] == 10) {
                        // A line feed at pos is an empty line; otherwise a preceding '\r' is
                        // excluded, so "hi\r\n" at pos 0 gives index 3, lineEnd 2 and the line
                        // "hi".
                        if (index == this.pos) {
                            lineEnd = index;
                        } else {
                            lineEnd = index - 1;
                            if (this.buffer[lineEnd] != 13) {
                                lineEnd = index;
                            }
                        }
                        int lineStart = this.pos;
                        String str = new String(this.buffer, lineStart, lineEnd - lineStart, this.charset.name());
                        // Moves past the line feed so the next call starts on the following line.
                        this.pos = index + 1;
                        return str;
                    } else {
                        index++;
                    }
                }
            } else {
                // A null buffer means close has already run.
                throw new IOException(Decoder.decode(new byte[]{}, 219));
            }
        }
    }
}
