/*
 * Saves a string-keyed map to a file and reads it back, using a read method and a write method
 * looked up once by reflection in the static block. Both directions pass the map through
 * CacheMapProcessor with this instance's config and compact flag, before returning it or before
 * writing it. If the lookup failed, reads return an empty map and writes do nothing.
 */
package com.bytedance.sdk.component.uv.cache;

import runtime.strings.codec.internal.encoded.EncodedStrings;

import com.strings.runtime.util.StringDecoder;
import com.bytedance.sdk.component.codec.CacheMapProcessor;
import com.bytedance.sdk.component.services.crypto.CacheConfig;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.component.storage.CacheFileHandler;
import com.bytedance.sdk.component.storage.CacheStore;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件 Map 缓存
 */
public class FileMapCache implements CacheStore, CacheFileHandler {

    /**
     * Set once by the static block; true only when the class was found and both methods were found
     * and made accessible.
     */
    private static boolean available;
    private static Method readMethod;
    private static Method writeMethod;
    private final CacheConfig config;
    private final boolean compact;

    // 通过反射获取读写方法
    static {
        // Any lookup error lands in the catch, which leaves the cache unusable instead of failing
        // class loading.
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, 195));
            readMethod = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 227), InputStream.class);
            writeMethod = clazz.getDeclaredMethod(EncodedStrings.decode(new byte[]{}, 131), Map.class, OutputStream.class);
            readMethod.setAccessible(true);
            writeMethod.setAccessible(true);
            available = true;
        } catch (Exception e) {
            available = false;
        }
    }

    /**
     * Leaves compact false.
     */
    public FileMapCache(CacheConfig config) {
        this.config = config;
        this.compact = false;
    }

    /**
     * 是否可用
     *
     * @return true / false
     */
    public static boolean isAvailable() {
        return available;
    }

    public FileMapCache(CacheConfig config, boolean compact) {
        this.config = config;
        this.compact = compact;
    }


    @Override
    public Map<String, Object> readMap(File src) {
        // A missing file counts as an empty cache, not an error.
        if (!available || !src.exists()) {
            return Collections.emptyMap();
        }
        if (!src.canRead()) {
            Logger.error(StringDecoder.decode(new byte[]{}, 142), EncodedStrings.decode(new byte[]{}, 137) + src);
            // An existing but unreadable file returns null, unlike the empty map returned on other
            // failures, so callers must handle both.
            return null;
        }
        InputStream is = null;
        try {
            is = new BufferedInputStream(new FileInputStream(src), 48 * 1024);
            // Invoked with a null receiver, so the reflected read method must be static.
            Object object = readMethod.invoke(null, is);
            Map<String, Object> data = (Map<String, Object>) object;
            return new CacheMapProcessor().process(data, config, compact);
        } catch (Exception e) {
            Logger.error(StringDecoder.decode(new byte[]{}, 71), StringDecoder.decode(new byte[]{}, 65) + src, e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // no-op
                }
            }
        }
        // Reached only after reading or processing threw; the error has already been logged.
        return Collections.emptyMap();
    }


    @Override
    public void writeMap(Map<String, Object> value, File dst) throws IOException {
        if (!available) {
            return;
        }
        if (dst == null) {
            return;
        }
        // A null map is replaced by an empty one, so the file is still recreated.
        if (value == null) {
            value = new HashMap<>();
        }
        // Any old file is deleted before the new one is created; for a new file, its parent
        // directories are made first.
        if (dst.exists()) {
            dst.delete();
        } else {
            dst.getParentFile().mkdirs();
        }
        // Errors from creating the file propagate as IOException, while failures during the later
        // write are only logged.
        dst.createNewFile();
        OutputStream os = null;
        try {
            os = new FileOutputStream(dst);
            Map<String, Object> result = new CacheMapProcessor().process(value, config, compact);
            // The processed map is passed first and the stream second, matching the parameter
            // order of the reflected write method.
            writeMethod.invoke(null, result, os);
        } catch (Exception e) {
            Logger.error(StringDecoder.decode(new byte[]{}, 242), StringDecoder.decode(new byte[]{}, 179) + dst, e);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ex) {
                    // no-op
                }
            }
        }
    }
}
