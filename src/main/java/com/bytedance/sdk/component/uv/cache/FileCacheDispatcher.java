/*
 * Routes map reads and writes for cache files to one of three store classes, each built with the
 * same cipher and with key encryption off. Reads pick a store from the file name's decoded suffix
 * and from whether a sibling file with a derived name exists and is non-empty. Writes always go
 * through PropertiesFileCache, aimed at that sibling name unless the given name already ends with
 * a decoded suffix.
 */
package com.bytedance.sdk.component.uv.cache;

import ad.text.decode.core.bytes.ByteStringDecoder;
import ad.text.format.TextHelper;
import com.bytedance.sdk.component.services.crypto.CacheConfig;
import com.bytedance.sdk.component.storage.CacheFileHandler;
import com.bytedance.sdk.component.storage.CacheStore;
import com.strings.codec.util.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FileCacheDispatcher implements CacheStore, CacheFileHandler {

    private final CacheConfig cipher;
    /**
     * Fixed to false here, so every store this class creates leaves stored keys unencrypted.
     */
    private final boolean encryptKeys;

    public FileCacheDispatcher(CacheConfig cipher) {
        this.cipher = cipher;
        this.encryptKeys = false;
    }

    // Reads the properties-format copy when present, otherwise the original file.
    @Override
    public Map<String, Object> read(File file) {
        // A name already ending in this decoded suffix is read directly, with no sibling lookup.
        if (file.getName().endsWith(ByteStringDecoder.decode(new byte[]{}, 232))) {
            return new PropertiesFileCache(this.cipher, this.encryptKeys).read(file);
        } else {
            String parent = file.getParent();
            // The sibling name is the file's own name with a decoded suffix appended, in the same
            // parent directory.
            String fileName = TextHelper.appendBytesToString(new byte[]{}, 42, (new StringBuilder()).
                    append(file.getName()));
            File propertiesFile = new File(parent, fileName);
            // A zero-length sibling is ignored, so an empty file does not shadow the original.
            if (propertiesFile.exists() && propertiesFile.length() > 0L) {
                return (new PropertiesFileCache(this.cipher, this.encryptKeys)).read(propertiesFile);
            } else if (file.getName().endsWith(StringDecoder.decode(new byte[]{}, 185))) {
                // FileMapCache is used when it reports itself available, otherwise XmlMapStore;
                // both get the same cipher.
                return FileMapCache.isAvailable() ? (new FileMapCache(this.cipher, this.encryptKeys)).read(file) : (new XmlMapStore(this.cipher, this.encryptKeys)).read(file);
            } else {
                // Unrecognized names yield an empty mutable map rather than null.
                return new ConcurrentHashMap<>();
            }
        }
    }

    @Override
    public void write(Map<String, Object> map, File file) throws IOException {
        // Names without the decoded suffix are redirected to a sibling with a suffix added, so the
        // original file is not overwritten.
        if (!file.getName().endsWith(StringDecoder.decode(new byte[]{}, 0))) {
            String parent = file.getParent();
            String fileName = TextHelper.appendBytesToString(new byte[]{}, 232, (new StringBuilder()).
                    append(file.getName()));
            file = new File(parent, fileName);
        }
        // Grants read access to all users, not just the owner; the boolean result is ignored.
        file.setReadable(true, false);
        (new PropertiesFileCache(this.cipher, this.encryptKeys)).write(map, file);
    }
}
