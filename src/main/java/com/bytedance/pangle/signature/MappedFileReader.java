/*
 * Memory-maps a window of a file descriptor and hands each requested chunk to a BufferSink as a
 * ByteBuffer, serving as a DigestableSource for signature checks. The constructor fixes the
 * window's start and size. readChunk takes offsets relative to that window and rounds the absolute
 * start down to a page boundary, because mmap needs a page-aligned file offset. It then maps the
 * region read-only and wraps the bytes past the alignment padding in a ByteBuffer built through
 * reflection. It passes that buffer to the sink and unmaps in a finally block whenever a mapping
 * was made.
 */
package com.bytedance.pangle.signature;

import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import codec.text.strings.runtime.decoder.TextDecoder;
import com.bytedance.pangle.util.DeviceUtils;
import com.bytedance.pangle.util.FieldUtils;
import com.bytedance.sdk.openadsdk.api.ErrorReporter;
import com.cipher.text.support.StringDecoder;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.security.DigestException;

public class MappedFileReader implements DigestableSource {

    //页的大小，由系统底层决定
    private static final long PAGE_SIZE = Os.sysconf(OsConstants._SC_PAGESIZE);

    /**
     * Only read through mmap here; this class neither closes nor repositions the descriptor.
     */
    private final FileDescriptor fd;
    //文件描述符的偏移量，从开头算起
    private final long offset;
    //文件描述符的长度
    private final long length;

    /**
     * offset and size are stored without checks; readChunk adds its own offset to this one, so
     * they define the readable window.
     */
    public MappedFileReader(FileDescriptor fd, long offset, long size) {
        this.fd = fd;
        this.offset = offset;
        length = size;
    }

    @Override
    public long getLength() {
        // The size of the window given to the constructor, not the size of the underlying file.
        return length;
    }


    /**
     * Parameter offset is relative to the window start, not the file start, and length counts
     * bytes from there.
     */
    @Override
    public void readChunk(BufferSink sink, long offset, int length) throws IOException, DigestException {
        //计算文件描述符所在的页的开始位置
        long offsetDueToPageAlignment = (offset + this.offset) % PAGE_SIZE;
        // Example with PAGE_SIZE 4096, this.offset 1000 and offset 5000: the absolute start is
        // 6000, the padding is 6000 % 4096 = 1904, the mapping starts at 4096 and mmapLength is
        // length + 1904.
        long mmapOffset = (offset + this.offset) - offsetDueToPageAlignment;
        // The padding can be up to PAGE_SIZE - 1, so length plus padding must fit in an int for
        // the mapped size to be right.
        int mmapLength = (int) (length + offsetDueToPageAlignment);
        // Zero marks "nothing mapped yet", so the finally block unmaps only after a successful
        // mmap.
        long mmapAddress = 0;
        try {
            // Additional mmap flag read from OsConstants where supported
            int extraMapFlags = 0;
            // The extra flag is an OsConstants field looked up by name. Any failure is reported
            // and leaves the value 0, so the mapping goes ahead with MAP_SHARED alone.
            if (DeviceUtils.shouldUseExtraMapFlag()) {
                try {
                    extraMapFlags = (Integer) FieldUtils.readField(
                            OsConstants.class.getField(StringDecoder.decode(new byte[]{}, 199)), (Object) null);
                } catch (IllegalAccessException e) {
                    ErrorReporter.report(e);
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
            }
            // An ErrnoException from the mapping skips the buffer setup and is rethrown below as
            // an IOException.
            mmapAddress = Os.mmap(
                    0, mmapLength, OsConstants.PROT_READ,
                    extraMapFlags | OsConstants.MAP_SHARED,
                    fd, mmapOffset);

            ByteBuffer buf = null;
            // The constructor on this path takes (int, long, FileDescriptor, Runnable, boolean).
            // It receives length, the address past the padding, the descriptor, a null Runnable
            // and true.
            if (DeviceUtils.isPlatformAtLeastP()) {
                try {
                    // Wrap the mapped memory in a ByteBuffer through a hidden constructor
                    Class<?> byteBufferClass = Class.forName(TextDecoder.decode(new byte[]{
                            52, 73, 72, 49, 109, 98, 47, 118, 108, 70, 66, 101, 100, 105, 51, 71, 54, 56, 76,
                            85, 65, 102, 103, 85, 48, 47, 82, 74, 79, 97, 48, 76, 87, 81, 61, 61, 10
                    }, 157));
                    Constructor<?> constructor = byteBufferClass.getConstructor(new Class[]{
                            Integer.TYPE, Long.TYPE, FileDescriptor.class, Runnable.class, Boolean.TYPE
                    });
                    if (constructor == null) {
                        constructor = byteBufferClass.getDeclaredConstructor(new Class[]{
                                Integer.TYPE, Long.TYPE, FileDescriptor.class, Runnable.class, Boolean.TYPE
                        });
                    }
                    if (constructor != null) {
                        constructor.setAccessible(true);
                        // Adding offsetDueToPageAlignment makes the buffer start at the requested
                        // byte rather than at the page start, and its size is length, which leaves
                        // out the padding.
                        buf = (ByteBuffer) constructor.newInstance(length, mmapAddress + offsetDueToPageAlignment, fd, null, true);
                    }
                } catch (ClassNotFoundException e) {
                    // Each reflective failure on either path is reported and swallowed, and buf
                    // stays null when it reaches sink.readFrom.
                    ErrorReporter.report(e);
                } catch (IllegalAccessException e) {
                    ErrorReporter.report(e);
                } catch (InstantiationException e) {
                    ErrorReporter.report(e);
                } catch (InvocationTargetException e) {
                    ErrorReporter.report(e);
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
            } else {
                try {
                    // On older platforms a declared (long, int) constructor is used. It takes the
                    // address first and the length second, the reverse of the order above.
                    Class clazz = Class.forName(TextDecoder.decode(new byte[]{}, 71));
                    Constructor constructor = clazz.getDeclaredConstructor(new Class[]{
                            long.class, int.class
                    });
                    if (constructor != null) {
                        constructor.setAccessible(true);
                        buf = (ByteBuffer) constructor.newInstance(new Object[]{
                                mmapAddress + offsetDueToPageAlignment, length
                        });
                    }
                } catch (ClassNotFoundException e) {
                    ErrorReporter.report(e);
                } catch (IllegalAccessException e) {
                    ErrorReporter.report(e);
                } catch (InstantiationException e) {
                    ErrorReporter.report(e);
                } catch (InvocationTargetException e) {
                    ErrorReporter.report(e);
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
            }

            // The sink must finish with the buffer before returning, because the finally block
            // unmaps the memory behind it.
            sink.readFrom(buf);
        } catch (ErrnoException e) {
            // The message includes the requested mapping size, and the original errno failure is
            // kept as the cause.
            throw new IOException(
                    StringDecoder.decode(new byte[]{}, 7) + mmapLength +
                            TextDecoder.decode(new byte[]{}, 6), e);
        } finally {
            try {
                // Unmaps exactly the range that was mapped: the same address and the same padded
                // length.
                if (mmapAddress != 0) {
                    Os.munmap(mmapAddress, mmapLength);
                }
            } catch (ErrnoException ignored) {
                // failing to unmap is ignored
            }
        }
    }
}
