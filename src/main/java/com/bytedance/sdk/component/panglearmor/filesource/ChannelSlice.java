/*
 * Exposes a fixed byte window of a FileChannel as a ByteSource, addressing bytes relative to the
 * window start. Every read and slice first runs checkRange against size(). slice and subSource
 * return narrower windows over the same channel, adding their start to this window's offset. read
 * allocates a buffer and fills it through readInto, which seeks the shared channel under a lock on
 * that channel.
 */
package com.bytedance.sdk.component.panglearmor.filesource;

import ad.text.format.TextHelper;
import shield.strings.decoding.common.util.OpenOptions;

import com.guard.text.decode.StringDecoder;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class ChannelSlice implements ByteSource {

    private final FileChannel channel;
    private final long length;
    private final long offset;

    /**
     * Rejects a negative offset or a negative length before any field is set, so a constructed
     * slice never holds either.
     */
    public ChannelSlice(FileChannel channel, long offset, long length) {
         if (offset < 0) {
           throw new IndexOutOfBoundsException(StringDecoder.decode(new byte[]{}, 158) + length);
         }
          if (length >= 0) {
             this.channel = channel;
            this.offset = offset;
            this.length = length;
            return;
        }

         throw new IndexOutOfBoundsException(StringDecoder.decode(new byte[]{}, 206) + length);
    }

  /**
   * The start is relative to this slice; for example, a slice at offset 100 with length 50 asked
   * for slice(10, 20) gives offset 110 and length 20 on the same channel.
   */
  public ChannelSlice slice(long start, long count) {
         long size = size();
        checkRange(start, count, size);
         // Asking for the whole range returns this object instead of allocating a copy.
         if (start == 0 && count == size) {
           return this;
         } else {
          return new ChannelSlice(this.channel, this.offset + start, count);
      }
    }

         @Override
     public ByteSource subSource(long start, long count) {
          return slice(start, count);
    }

         @Override
     public long size() {
         long length = this.length;
        if (length != -1) {
            return length;
        }
        try {
             return this.channel.size();
        } catch (IOException e) {
             return 0;
        }
    }

  /**
   * Writes exactly count bytes at the buffer's current position, or throws, and leaves the
   * buffer's position advanced by count.
   */
  public void readInto(long start, int count, ByteBuffer buf) throws IOException {
        checkRange(start, count, size());
         // A zero count passes the range check and returns without touching the channel or the
         // buffer.
         if (count != 0) {
           if (count <= buf.remaining()) {
                 long position = start + this.offset;
               int limit = buf.limit();
                try {
                     ((Buffer) buf).limit(buf.position() + count);
                      // A single channel read may return fewer bytes than asked, so the loop keeps
                      // reading until count reaches zero.
                      while (count > 0) {
                         // Seeking and reading must happen together because other slices may share
                         // this channel and move its position between the two calls.
                         synchronized (this.channel) {
                              this.channel.position(position);
                             int read = this.channel.read(buf);
                              position += read;
                             count -= read;
                       }
                    }
                 } finally {
                    ((Buffer) buf).limit(limit);
                }
            } else {
                 throw new BufferOverflowException();
             }
        }
    }

        @Override
    public ByteBuffer read(long start, int count) throws IOException {
         if (count < 0) {
           throw new IndexOutOfBoundsException(OpenOptions.decode(new byte[]{}, 77) + count);
        }
         // A negative count was rejected above, so allocate never sees one.
         ByteBuffer buffer = ByteBuffer.allocate(count);
         readInto(start, count, buffer);
        ((Buffer) buffer).flip();
          return buffer;
    }

      /**
       * Checks in this order: negative start, negative count, start past size, start plus count
       * overflowing a long, then end past size.
       */
      private static void checkRange(long start, long count, long size) {
             if (start < 0) {
              throw new IndexOutOfBoundsException(StringDecoder.decode(new byte[]{}, 9) + start);
          } else if (count < 0) {
                throw new IndexOutOfBoundsException(OpenOptions.decode(new byte[]{}, 232) + count);
             } else if (start <= size) {
                 // For size 100, start 90 and count 10 give end 100 and pass; count 20 gives end
                 // 110 and throws. start equal to size with count 0 is allowed.
                 long end = start + count;
                 // The sum wraps to a negative value only when start plus count exceeds the long
                 // range, so end less than start detects the overflow.
                 if (end < start) {
                  StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 161));
                  builder.append(start);
                  TextHelper.appendSeparatedLong(new byte[]{}, 105, builder, count);
                  throw new IndexOutOfBoundsException(TextHelper.appendBytesToString(new byte[]{}, 213, builder));
                 } else if (end <= size) {
                  return;
                } else {
                    StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 71));
                    builder.append(start);
                    TextHelper.appendBytesLongTo(new byte[]{}, 108, builder, count);
                    TextHelper.appendBytesLongTo(new byte[]{}, 162, builder, size);
                    throw new IndexOutOfBoundsException(TextHelper.appendBytesToString(new byte[]{}, 132, builder));
                }
             } else {
                StringBuilder builder = new StringBuilder(OpenOptions.decode(new byte[]{}, 171));
                builder.append(start);
                TextHelper.appendBytesLongTo(new byte[]{}, 94, builder, size);
                throw new IndexOutOfBoundsException(TextHelper.closeToString(new byte[]{-61}, 45, builder));
            }
    }
}
