/*
 * Holds two shared charsets for the disk cache and empties a directory, recursing into
 * subdirectories before deleting each child.
 */
package com.bytedance.sdk.component.cache.disk.lru;

import protect.strings.cipher.codec.runtime.Decoder;

import com.shield.text.codec.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public final class IoUtils {
    /**
     * LineReader's constructor rejects any charset other than this one.
     */
    public static final Charset primaryCharset = Charset.forName(Decoder.decode(new byte[]{}, 215));
    public static final Charset fallbackCharset = Charset.forName(StringDecoder.decode(new byte[]{}, 94));

    /**
     * Deletes only the contents, not the directory itself. It throws if listFiles returns null or
     * any child fails to delete, leaving the remaining children in place.
     */
    public static void deleteRecursively(File file) throws IOException {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                if (child.isDirectory()) {
                    deleteRecursively(child);
                }
                if (!child.delete()) {
                    throw new IOException(Decoder.decode(new byte[]{}, 112) + child);
                }
            }
            return;
        }
        throw new IOException(Decoder.decode(new byte[]{}, 65) + file);
    }
}
