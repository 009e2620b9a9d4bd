/*
 * Stores a map of typed values as a java.util.Properties file, passing each value, and optionally
 * each key, through a CacheConfig cipher. write prefixes every key with a type tag, turns sets
 * into JSON arrays, encrypts with the construction-time cipher and adds a version entry. read
 * loads the file, uses a version entry to swap in a matching cipher from PrefsService or drop it,
 * then decrypts, splits off the tag and parses each value back to Integer, Long, Float, Boolean, a
 * string set or String. A file that fails to load or parse is deleted, reported through
 * MonitorService, and read returns null.
 */
package com.bytedance.sdk.component.uv.cache;

import ad.text.decode.core.bytes.ByteStringDecoder;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.sdk.component.services.MonitorService;
import com.bytedance.sdk.component.services.PrefsService;
import com.bytedance.sdk.component.services.crypto.CacheConfig;
import com.bytedance.sdk.component.storage.CacheFileHandler;
import com.bytedance.sdk.component.storage.CacheStore;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.strings.codec.util.StringDecoder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PropertiesFileCache implements CacheStore, CacheFileHandler {

    /**
     * Used only for decryption; read may replace it with a config for the file's recorded version
     * or set it to null.
     */
    private CacheConfig cipher;
    /**
     * Used for every encryption in write, so a cipher switched by an earlier read never changes
     * what gets written.
     */
    private final CacheConfig initialCipher;
    /**
     * When true, stored keys are encrypted and decrypted as well as values.
     */
    private final boolean encryptKeys;

    public PropertiesFileCache(CacheConfig cipher, boolean encryptKeys) {
        this.cipher = cipher;
        this.initialCipher = cipher;
        this.encryptKeys = encryptKeys;
    }

    // Splits a stored key into its type prefix and the original key.
    private Pair<String, String> getType(String storedKey) {
        // Only the first two parts of the split are kept; if splitting gives fewer than two
        // (String.split drops trailing empty strings), the whole key is kept with a default tag.
        if (storedKey.contains(ByteStringDecoder.decode(new byte[]{}, 36))) {
            String[] parts = storedKey.split(StringDecoder.decode(new byte[]{}, 211));
            if (parts.length >= 2) {
                return new Pair<>(parts[0], parts[1]);
            }
        }
        return new Pair<>(ByteStringDecoder.decode(new byte[]{}, 143), storedKey);
    }

    /**
     * An empty or non-numeric string counts as version 0, which drops the cipher so values are
     * read as plain text. A nonzero version keeps the current cipher when it already has that
     * version; otherwise PrefsService is asked for one. If the service or the config is missing,
     * the old cipher stays: file version 2, current cipher version 1, service returns null, and
     * version 1 is still used.
     */
    private void applyVersion(String versionStr) {
        int version = 0;
        if (!TextUtils.isEmpty(versionStr)) {
            try {
                version = Integer.parseInt(versionStr);
            } catch (Throwable ignored) {
            }
        }
        if (version == 0) {
            this.cipher = null;
        } else {
            if (this.cipher == null || this.cipher.getVersion() != version) {
                PrefsService prefsService = AutoService.get(PrefsService.class);
                if (prefsService != null) {
                    CacheConfig created = prefsService.getConfig(version);
                    if (created != null) {
                        this.cipher = created;
                    }
                }
            }
        }
    }

    @Override
    public Map<String, Object> read(File file) {
        if (file != null && file.exists()) {
            // An existing but unreadable file is only logged, not deleted, and read falls through
            // to return null.
            if (!file.canRead()) {
                LogUtils.warn(StringDecoder.decode(new byte[]{}, 68), ByteStringDecoder.decode(new byte[]{}, 101) + file);
            } else {
                Properties properties = new Properties();
                FileReader reader = null;
                try {
                    reader = new FileReader(file);
                    properties.load(reader);
                    // The version must be applied before the loop, because the decryption below
                    // uses whichever cipher it selects.
                    Object versionObj = properties.get(ByteStringDecoder.decode(new byte[]{}, 192));
                    if (versionObj != null) {
                        this.applyVersion(String.valueOf(versionObj));
                    }

                    Enumeration<?> names = properties.propertyNames();
                    // Sized from the full property count, including entries the loop skips.
                    ConcurrentHashMap<String, Object> result = new ConcurrentHashMap<>(properties.size());

                    while (names.hasMoreElements()) {
                        String name = (String) names.nextElement();
                        String value = properties.getProperty(name);
                        // Null names and names starting with this decoded prefix are left out of
                        // the result.
                        if (name != null && !name.startsWith(ByteStringDecoder.decode(new byte[]{}, 73))) {
                            if (this.encryptKeys) {
                                // Keys are decrypted before the tag is split off, because write
                                // encrypts the already-tagged key.
                                name = this.cipher.decrypt(name);
                            }

                            if (this.cipher != null) {
                                value = this.cipher.decrypt(value);
                            }

                            Pair<String, String> type = this.getType(name);
                            String key = type.second;
                            String prefix = type.first;
                            int typeCode;
                            // The hash only narrows the candidates; equals confirms the tag, so a
                            // tag with the same hash but different text gets -1.
                            switch (prefix.hashCode()) {
                                case 98:
                                    typeCode = prefix.equals(StringDecoder.decode(new byte[]{}, 123)) ? 3 : -1;
                                    break;
                                case 102:
                                    typeCode = prefix.equals(StringDecoder.decode(new byte[]{}, 255)) ? 2 : -1;
                                    break;
                                case 105:
                                    typeCode = prefix.equals(StringDecoder.decode(new byte[]{}, 123)) ? 0 : -1;
                                    break;
                                case 108:
                                    typeCode = prefix.equals(ByteStringDecoder.decode(new byte[]{}, 0)) ? 1 : -1;
                                    break;
                                case 115:
                                    typeCode = prefix.equals(ByteStringDecoder.decode(new byte[]{}, 36)) ? 6 : -1;
                                    break;
                                case 3680:
                                    typeCode = prefix.equals(StringDecoder.decode(new byte[]{}, 40)) ? 4 : -1;
                                    break;
                                default:
                                    typeCode = -1;
                            }
                            // Codes 0 to 4 parse the text back to a typed value; any other code,
                            // including 6 and -1, stores the decrypted string as is. A parse error
                            // such as NumberFormatException or JSONException jumps to the catch
                            // below, which deletes the whole file.
                            switch (typeCode) {
                                case 0:
                                    result.put(key, Integer.parseInt(value));
                                    continue;
                                case 1:
                                    result.put(key, Long.parseLong(value));
                                    continue;
                                case 2:
                                    result.put(key, Float.parseFloat(value));
                                    continue;
                                case 3:
                                    result.put(key, Boolean.parseBoolean(value));
                                    continue;
                                case 4:
                                    JSONArray jsonArray = new JSONArray(value);
                                    // Capacity is length divided by the default load factor, so
                                    // six elements give 8 and the set does not resize while being
                                    // filled.
                                    HashSet<String> values = new HashSet((int) ((double) jsonArray.length() / 0.75D));

                                    for (int index = 0; index < jsonArray.length(); ++index) {
                                        values.add(jsonArray.optString(index));
                                    }

                                    result.put(key, values);
                                    continue;
                                default:
                                    result.put(key, value);
                            }
                        }
                    }

                    // Closed explicitly here because the finally below belongs only to the error
                    // path.
                    try {
                        reader.close();
                    } catch (Throwable ignored) {
                    }
                    return result;
                } catch (Throwable e) {
                    // An unreadable file is deleted and the failure is reported.
                    try {
                        // The delete result goes into the report and the log, so a file that could
                        // not be removed is visible.
                        boolean delResult = file.delete();
                        MonitorService monitorService = AutoService.get(MonitorService.class);
                        if (monitorService != null) {
                            JSONObject extra = new JSONObject();
                            try {
                                extra.put(StringDecoder.decode(new byte[]{}, 103), file.getAbsolutePath());
                                extra.put(ByteStringDecoder.decode(new byte[]{}, 246), delResult);
                                extra.put(ByteStringDecoder.decode(new byte[]{}, 6), StringDecoder.decode(new byte[]{}, 223));
                                extra.put(ByteStringDecoder.decode(new byte[]{}, 141), ByteStringDecoder.decode(new byte[]{}, 59));
                            } catch (JSONException ignored) {
                            }
                            monitorService.report(StringDecoder.decode(new byte[]{}, 215), extra, e);
                        }
                        LogUtils.warn(ByteStringDecoder.decode(new byte[]{}, 65), StringDecoder.decode(new byte[]{}, 120) + delResult + StringDecoder.decode(new byte[]{}, 68) + file.getAbsolutePath(), e);
                        // Failure gives the same null as a missing or unreadable file, so callers
                        // cannot tell them apart.
                        return null;
                    } finally {
                        if (reader != null) {
                            try {
                                reader.close();
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void write(Map<String, Object> map, File file) throws IOException {
        // A null file writes nothing; a null map still produces a file holding only the version
        // entry.
        if (file == null) {
            return;
        }
        if (map == null) {
            map = new HashMap<>();
        }

        file.getParentFile().mkdirs();

        try {
            // A createNewFile failure is ignored; FileWriter below creates or truncates the file
            // itself and throws if it cannot.
            file.createNewFile();
        } catch (IOException ignored) {
        }

        Properties properties = new Properties();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String entryKey = entry.getKey();
            Object entryValue = entry.getValue();
            if (entryKey != null) {
                // Keys carry a type prefix so values can be parsed back to their type.
                String storedKey;
                // Each element is cast to String, so a set holding other types throws
                // ClassCastException before anything is written.
                if (entry.getValue() instanceof Set) {
                    Set values = (Set) (entry.getValue());
                    JSONArray array = new JSONArray();
                    Iterator iterator = values.iterator();

                    while (iterator.hasNext()) {
                        String item = (String) iterator.next();
                        array.put(item);
                    }

                    // Sets are saved as JSON array text under their own tag, which read rebuilds
                    // through the JSONArray branch.
                    storedKey = ByteStringDecoder.decode(new byte[]{}, 169) + entryKey;
                    entryValue = array.toString();
                } else {
                    if (entry.getValue() instanceof Boolean) {
                        storedKey = StringDecoder.decode(new byte[]{}, 13)
                                + entryKey;
                    } else if (entry.getValue() instanceof Integer) {
                        storedKey = ByteStringDecoder.decode(new byte[]{}, 192)
                                + entryKey;
                    } else if (entry.getValue() instanceof Long) {
                        storedKey = ByteStringDecoder.decode(new byte[]{}, 108)
                                + entryKey;
                    } else if (entry.getValue() instanceof Float) {
                        storedKey = ByteStringDecoder.decode(new byte[]{}, 73)
                                + entryKey;
                    } else if (entry.getValue() instanceof Double) {
                        storedKey = StringDecoder.decode(new byte[]{}, 137)
                                + entryKey;
                    } else {
                        // Any other type, including null, is saved by String.valueOf under a
                        // default tag, so a null value becomes the text "null".
                        storedKey = StringDecoder.decode(new byte[]{}, 52)
                                + entryKey;
                    }
                }

                String valueStr = String.valueOf(entryValue);
                // The tag is added before encryption, so an encrypted key hides its tag until read
                // decrypts it.
                if (this.encryptKeys) {
                    storedKey = this.initialCipher.encrypt(storedKey);
                }

                if (this.initialCipher != null) {
                    valueStr = this.initialCipher.encrypt(valueStr);
                }
                properties.put(storedKey, valueStr);
            }
        }

        FileWriter writeStream = null;

        try {
            writeStream = new FileWriter(file);
            // Added after the loop, so this entry is neither tagged nor encrypted; it holds the
            // cipher's version, or a decoded fallback when there is no cipher.
            properties.put(StringDecoder.decode(new byte[]{}, 145), this.initialCipher != null
                    ? String.valueOf(this.initialCipher.getVersion())
                    : ByteStringDecoder.decode(new byte[]{}, 102));
            // Passing a null comment means Properties writes only its timestamp line before the
            // entries; an IOException propagates after the writer is closed.
            properties.store(writeStream, null);
            writeStream.flush();
        } finally {
            if (writeStream != null) {
                try {
                    writeStream.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
