/*
 * Compresses byte arrays to gzip and inflates gzip data back into a UTF-8 string, each as a
 * standalone static call with no shared state. Both methods log errors through LogUtils and return
 * null instead of throwing. Callers must therefore treat null as failure, or, for gunzip, as empty
 * input.
 */
package com.bytedance.sdk.openadsdk.core.device;

import com.shield.text.decode.TextDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {
    public GzipUtils() {
    }

    /**
     * Returns null for null or empty input and for any decode failure, such as truncated or
     * non-gzip data. The inflated payload is collected in memory in 4096-byte chunks before it is
     * converted.
     */
    public static String gunzip(byte[] data) {
        String openResult = null;
        if (data != null && data.length != 0) {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
            GZIPInputStream gzipInputStream = null;
            try {
                gzipInputStream = new GZIPInputStream(inputStream);
                byte[] b = new byte[4096];

                int t;
                // read returns -1 only at end of stream, so the loop stops there, and a
                // zero-length read simply writes nothing and continues.
                while ((t = gzipInputStream.read(b)) >= 0) {
                    outStream.write(b, 0, t);
                }
                // Conversion happens only after the stream is fully drained, so a multi-byte UTF-8
                // character split across two 4096-byte chunks still decodes correctly.
                openResult = new String(outStream.toByteArray(), StandardCharsets.UTF_8);
            } catch (Throwable e) {
                com.bytedance.sdk.component.utils.LogUtils.e(TextDecoder.decode(new byte[]{}, 198), e.getMessage());
            } finally {

                // These closes run on success and failure alike. If one close throws, the closes
                // after it in this block are skipped and the error is only logged.
                try {
                    inputStream.close();
                    outStream.close();
                    if (gzipInputStream != null) {
                        gzipInputStream.close();
                    }
                } catch (Throwable e) {
                    com.bytedance.sdk.component.utils.LogUtils.printError(e);
                }
            }

            return openResult;
        } else {
            return null;
        }
    }

    /**
     * A null argument makes the ByteArrayInputStream constructor throw, which is caught, so the
     * result is null. An empty array still produces a valid gzip stream holding only the header
     * and trailer.
     */
    public static byte[] gzip(byte[] data) {
        byte[] fromBuffer = null;
        try {
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(data);
            ByteArrayOutputStream toStream = new ByteArrayOutputStream();
            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(toStream);
            byte[] tmpBuf = new byte[4096];
            int length = 0;

            while ((length = byteInputStream.read(tmpBuf, 0, 4096)) > 0) {
                gzipOutputStream.write(tmpBuf, 0, length);
            }

            // The gzip stream must be closed before toByteArray, because closing finishes the
            // deflater and writes the trailer. Reading the buffer earlier would give an incomplete
            // archive.
            gzipOutputStream.close();
            byteInputStream.close();
            fromBuffer = toStream.toByteArray();
            toStream.close();
        } catch (Exception e) {
            com.bytedance.sdk.component.utils.LogUtils.printError(e);
        }
        return fromBuffer;
    }
}
