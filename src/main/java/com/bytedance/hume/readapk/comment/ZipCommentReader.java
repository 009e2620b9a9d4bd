/*
 * Reads a text comment placed next to a signature at the end of a file such as an APK. readComment
 * checks that the file's final bytes match eocdSignature. It then reads a little-endian 16-bit
 * length just before them, reads that many bytes before the length field and decodes them with a
 * runtime-decoded charset name.
 */
package com.bytedance.hume.readapk.comment;

import guard.runtime.text.codec.impl.OpenOptions;

import com.shield.text.decode.StringDecoder;

import java.io.DataInput;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ZipCommentReader {

    public static final byte[] eocdSignature = {};

    /**
     * Returns the decoded comment, an empty string when the signature does not match or the length
     * is not positive, and null when any exception is caught; finally closes the file on every
     * path, including the early returns.
     */
    public static String readComment(File apkFile) {
        String comment = null;
        RandomAccessFile raf = null;

        try {
            raf = new RandomAccessFile(apkFile, OpenOptions.decode(new byte[]{}, 57));
            long fileSize = raf.length();
            byte[] buffer = new byte[eocdSignature.length];
            // The signature is expected to fill the last bytes of the file, so reading starts
            // exactly that many bytes before the end.
            long signaturePosition = fileSize - buffer.length;
            raf.seek(signaturePosition);
            raf.readFully(buffer);

            if (matchesSignature(buffer)) {
                long commentLengthPosition = signaturePosition - 2;
                raf.seek(commentLengthPosition);
                // Read as a signed short, so stored lengths above 32767 come back negative and
                // take the empty-string path; bytes 0x10 0x00 give 16.
                short commentLength = readShortLE(raf);
                if (commentLength > 0) {
                    // The comment ends where the length field begins, so it starts commentLength
                    // bytes before that field.
                    raf.seek(commentLengthPosition - commentLength);
                    byte[] commentBytes = new byte[commentLength];
                    raf.readFully(commentBytes);
                    comment = new String(commentBytes, StringDecoder.decode(new byte[]{}, 26));
                }else{
                    return "";
                }
            }else{
                return "";
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return comment;
    }

    private static short readShortLE(DataInput dataInput) throws IOException {
        byte[] buffer = new byte[2];
        dataInput.readFully(buffer);
        // The first byte is the low byte: 0x34 0x12 yields 0x1234.
        return ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
    }

    private static boolean matchesSignature(byte[] buffer) {
        // A length mismatch fails before any byte is compared.
        if (buffer.length != eocdSignature.length) return false;
        for (int i = 0; i < eocdSignature.length; i++) {
            if (buffer[i] != eocdSignature[i]) return false;
        }

        return true;
    }

}
