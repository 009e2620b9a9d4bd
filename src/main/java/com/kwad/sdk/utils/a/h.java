/*
 * Groups file helpers built on RandomAccessFile with a few small utilities. Reads size a buffer
 * from the file length and fill it in a loop. Writes create a temporary sibling file, fill it,
 * remove the target and rename the temporary file into place. Recursive deletion and quiet closing
 * swallow their failures. The remaining helpers are a binary search over arrays of interleaved
 * key-value pairs, a random hex generator that draws on one shared SecureRandom, and a reflective
 * int lookup with a fixed fallback.
 */
package com.kwad.sdk.utils.a;

import core.util.text.codec.strings.Decoder;

import com.text.codec.impl.StringDecoder;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.SecureRandom;

public final class h {

    public static final class a {
        /**
         * Shared by every call to RO; the table maps the values 0 to 15 to lowercase hex digits.
         */
        public static final SecureRandom aZW = new SecureRandom();
        public static final char[]        aZX =
                new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    }


    public static void closeQuietly(Closeable closeable) {
        // A null argument is ignored, and any exception from close is swallowed.
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    //通过反射读取静态字段，并调用其无参方法取得int值，失败时返回4096
    public static int RP() {
        try {
            Class  aClass;
            Field  field;
            Method method;

            aClass = Class.forName(StringDecoder.decode(new byte[]{}, 254));
            field = aClass.getDeclaredField(Decoder.decode(new byte[]{}, 49));
            field.setAccessible(true);
            method = aClass.getDeclaredMethod(Decoder.decode(new byte[]{}, 83));
            method.setAccessible(true);
            // field.get(null) works only for a static field; its value becomes the receiver of the
            // no-argument method, and the result must unbox to int or the cast throws and the
            // fallback applies.
            Object value = method.invoke(field.get(null));
            return (int) value;
        } catch (Throwable ignored) {
        }
        return 0x1000;
    }


    //读取最多len个字节，遇到文件结尾时停止
    public static void a(File src, byte[] out, int len) throws IOException {
        RandomAccessFile r = new RandomAccessFile(src, StringDecoder.decode(new byte[]{}, 228));
        try {
            for (int i = 0; i < len; ) {
                // A read may return fewer bytes than asked for, so the loop advances i by the
                // count that arrived; if the file ends early, the rest of out keeps its previous
                // contents.
                int read = r.read(out, i, len - i);
                if (read < 0) break;
                i += read;
            }
        } finally {
            closeQuietly(r);
        }
    }


    /**
     * Returns true at once for an existing file; otherwise it creates missing parent directories
     * and then the file. It returns false when there is no parent or the parent cannot be created.
     */
    public static boolean ae(File target) throws IOException {
        if (target.isFile()) return true;
        File parent = target.getParentFile();
        if (parent == null || !(parent.isDirectory() || parent.mkdirs())) return false;
        return target.createNewFile();
    }

    //全量读取文件内容，不是文件时返回null
    public static byte[] af(File src) throws IOException {
        if (!src.isFile()) return null;
        long size = src.length();
        // Rejects any length that does not fit in 32 bits.
        if ((size >> 32) != 0) throw new IllegalArgumentException(Decoder.decode(new byte[]{}, 149) + src.getPath());
        byte[] out = new byte[(int) size];
        a(src, out, (int) size);
        return out;
    }


    /**
     * Children are deleted depth-first before their directory, because a non-empty directory
     * cannot be deleted; individual delete failures are ignored.
     */
    private static void ag(File src) {
        if (src.isDirectory()) {
            File[] files = src.listFiles();
            if (files != null) {
                for (File file : files) {
                    ag(file);
                }
            }
        }
        src.delete();
    }

    //递归删除文件或目录，忽略异常
    public static void g(File src) {
        try {
            if (src.exists()) {
                ag(src);
            }
        } catch (Exception ignored) {
        }
    }

    //先写入临时文件，再删除目标文件并将临时文件重命名为目标文件
    public static boolean a(File target, byte[] value) {
        try {
            boolean pass;
            // The temporary file sits next to the target with a decoded suffix, so the later
            // rename stays within one directory.
            File tmpFile = new File(target.getParent(), target.getName() + Decoder.decode(new byte[]{}, 182));
            pass = ae(tmpFile);
            if (!pass) return false;
            RandomAccessFile r = new RandomAccessFile(tmpFile, Decoder.decode(new byte[]{}, 76));
            try {
                // setLength first trims any leftover bytes from an earlier, longer temporary file.
                r.setLength(value.length);
                r.write(value);
            } finally {
                closeQuietly(r);
            }
            // If the rename fails after the target is deleted, the new data remains only in the
            // temporary file and the method returns false.
            pass = !target.exists() || target.delete();
            if (!pass) return false;
            return tmpFile.renameTo(target);
        } catch (Exception ignored) {
        }
        return false;
    }

    //在偶数下标的键上二分查找，找到返回键值对下标，否则返回上界
    public static int binarySearch(int[] arr, int target) {
        int low  = 0;
        // high counts pairs, not ints: an array of 6 ints holds 3 keys at indices 0, 2 and 4, so
        // high starts at 2.
        int high = (arr.length >> 1) - 1;
        while (low <= high) {
            int middle     = (low + high) >>> 1;
            int middleType = arr[middle << 1];
            if (middleType < target) {
                low = middle + 1;
            } else if (middleType > target) {
                high = middle - 1;
            } else {
                // A hit returns the pair index, not the array index; the key sits at middle << 1.
                return middle;
            }
        }
        // On a miss, high is the pair index of the largest key below target, or -1 if there is
        // none. For keys 10, 20, 30 and target 25: middle 1 has key 20, so low becomes 2; middle 2
        // has key 30, so high becomes 1, and the method returns 1.
        return high;
    }

    /**
     * 生成32位随机十六进制字符串
     *
     * @return Random hex
     */
    public static String RO() {
        // 128 / 8 = 16 random bytes, each written as two hex characters, which gives 32
        // characters.
        byte[] data = new byte[(128 / Byte.SIZE)];
        a.aZW.nextBytes(data);
        char[] buf = new char[(data.length << 1)];
        for (int i = 0; i < data.length; i++) {
            byte b = data[i];
            int  p = i << 1;
            // Masking with 0xf after the shift removes sign extension from negative bytes; for
            // example, byte -1 gives "ff".
            buf[p] = a.aZX[((b >> 4) & 0xf)];
            buf[p + 1] = a.aZX[(b & 0xf)];
        }
        return new String(buf);
    }
}
