/*
 * Stores and reads typed values in SharedPreferences files obtained through PrefsService, and
 * keeps an in-memory copy per file of the values it has written or read. Every entry point passes
 * the file name through normalizeName, so the cache and the preferences resolve the same file.
 * put2 writes through the editor with apply and then updates the cache; getValue checks the cache
 * before reading from disk and caches whatever it reads. The cache sits behind a SoftReference, so
 * the garbage collector may drop it at any time, and setMem rebuilds it on the next write.
 */
package com.bytedance.sdk.component.storage;

import obfuscation.runtime.strings.codec.bytes.Decoder;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obfuscation.text.decoder.StringDecoder;
import com.bytedance.sdk.component.preference.PrefsService;
import com.bytedance.sdk.openadsdk.ats.AutoService;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PrefsCache
{
    // In-memory copy of values, keyed by preferences file name and then by key
    private static SoftReference<ConcurrentHashMap<String, Map<String, Object>>> mem = null;

    /**
     * Empties the cached map for one file but keeps its entry in the outer map; does nothing when
     * the cache was never created or has been collected.
     */
    private static void clearMem(String str)
    {
        SoftReference<ConcurrentHashMap<String, Map<String, Object>>> ref = mem;
        if (ref != null && ref.get() != null)
        {
            Map<String, Object> map = mem.get().get(normalizeName(str));
            if (map != null)
                map.clear();
        }
    }

    private static SharedPreferences getSharedPreferences(String str)
    {
        return AutoService.getService(PrefsService.class).getPreferences(normalizeName(str));
    }

    /**
     * Null and the empty string both map to the same default name, so put2(null, "k", 1) and
     * getValue("", "k", ...) reach the same file and the same cache bucket.
     */
    private static String normalizeName(String str) {
        return TextUtils.isEmpty(str) ? StringDecoder.decode(new byte[] {}, 22) : str;
    }

    /**
     * Creates the outer cache and the per-file map lazily; the per-file map is a plain HashMap, so
     * concurrent writes to one file depend on callers such as the synchronized put2.
     */
    private static void setMem(String str, String str2, Object obj) {
        SoftReference<ConcurrentHashMap<String, Map<String, Object>>> ref = mem;
        if (ref == null || ref.get() == null) {
            ConcurrentHashMap<String, Map<String, Object>> concurrentHashMap = new ConcurrentHashMap<>();
            mem = new SoftReference<>(concurrentHashMap);
        }
        String normalizeName = normalizeName(str);
        ConcurrentHashMap<String, Map<String, Object>> cache = mem.get();
        if (cache.get(normalizeName) == null) {
            cache.put(normalizeName, new HashMap<>());
        }
        cache.get(normalizeName).put(str2, obj);
    }

    /**
     * Writes one value of type Boolean, String, Integer, Long or Float; the instanceof checks are
     * independent, but at most one can match because these classes are unrelated. Returns early
     * when no preferences object is available.
     */
    public static synchronized  <T> void put2(String str, String str2, T t) {
        SharedPreferences sharedPreferences = getSharedPreferences(str);
        if (sharedPreferences == null) {
            return;
        }
        // Skip the write when the cached value is already the same
        if (t.equals(getMem(str, str2))) {
            return;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (t instanceof Boolean) {
            edit.putBoolean(str2, ((Boolean) t).booleanValue());
        }
        if (t instanceof String) {
            edit.putString(str2, (String) t);
        }
        if (t instanceof Integer) {
            edit.putInt(str2, ((Integer) t).intValue());
        }
        if (t instanceof Long) {
            edit.putLong(str2, ((Long) t).longValue());
        }
        if (t instanceof Float) {
            edit.putFloat(str2, ((Float) t).floatValue());
        }
        // apply queues the disk write asynchronously and the cache is updated right after, so
        // later getValue calls see the new value before the write finishes.
        edit.apply();
        setMem(str, str2, t);
    }

    /**
     * Returns null when the cache is missing or collected, or lacks the file or the key; callers
     * cannot tell a cached null from an absent entry.
     */
    private static Object getMem(String str, String str2) {
        SoftReference<ConcurrentHashMap<String, Map<String, Object>>> ref = mem;
        if (ref == null) {
            return null;
        }
        ConcurrentHashMap<String, Map<String, Object>> cache = ref.get();
        if (cache == null) {
            return null;
        }
        Map<String, Object> map = cache.get(normalizeName(str));
        return map != null ? map.get(str2) : null;
    }

    private static String getString(String str, String str2, String str3)
    {
        SharedPreferences sharedPreferences = getSharedPreferences(str);
        return sharedPreferences == null ? str3 : sharedPreferences.getString(str2, str3);
    }

    // Reads the stored value using the type name given in str3
    private static Object getObject(String str, String str2, String str3)
    {
        str = normalizeName(str);

        // A missing key returns null before any type is matched, so the defaults false, 0, 0L and
        // 0F are never returned for an absent key.
        if (!contains(str, str2))
            return null;

        if (str3.equalsIgnoreCase(Decoder.decode(new byte[] {}, 88)))
            return getString(str, str2, null);

        if (str3.equalsIgnoreCase(StringDecoder.decode(new byte[] {}, 145)))
            return getBoolean(str, str2, false);

        if (str3.equalsIgnoreCase(StringDecoder.decode(new byte[] {}, 80)))
            return getInt(str, str2, 0);

        if (str3.equalsIgnoreCase(Decoder.decode(new byte[] {}, 25)))
            return getLong(str, str2, 0L);

        if (str3.equalsIgnoreCase(StringDecoder.decode(new byte[] {}, 18)))
            return Float.valueOf(getFloat(str, str2, 0F));

        if (str3.equalsIgnoreCase(Decoder.decode(new byte[] {}, 30)))
            return getString(str, str2, null);

        // A type name that matches none of the checks above also yields null.
        return null;
    }

    /**
     * Returns the value as text via String.valueOf, so a missing key gives the string "null". The
     * first call misses the cache, reads from disk and caches the result; a second call returns
     * the cached object. A null result is cached too, but getMem reports it as a miss, so absent
     * keys are read from disk on every call.
     */
    public static String getValue(String str, String str2, String str3)
    {
        Object value = getMem(str, str2);
        if (value != null)
            return String.valueOf(value);

        value = getObject(str, str2, str3);
        setMem(str, str2, value);
        return String.valueOf(value);
    }

    /**
     * Removes the key from the file with apply and then from the cached map. Any Throwable is
     * swallowed, and the labeled breaks skip the cache step when preferences are unavailable or
     * the file has no cached entries.
     */
    public static void remove(String str, String str2)
    {
        remove: try {
            SharedPreferences sharedPreferences = getSharedPreferences(str);
            if (sharedPreferences == null)
                break remove;

            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.remove(str2);
            edit.apply();

            if (mem != null && mem.get() != null) {
                str = normalizeName(str);
                if (TextUtils.isEmpty(str))
                    break remove;

                Map<String, Object> map = mem.get().get(str);
                if (map == null || map.size() == 0)
                    break remove;

                map.remove(str2);
                // Puts the same map instance back under the name; the reference is checked again
                // because its referent may have been collected in the meantime.
                if (mem != null && mem.get() != null)
                    mem.get().put(str, map);
            }
        } catch (Throwable th) {}
    }

    private static int getInt(String str, String str2, int i)
    {
        SharedPreferences sharedPreferences = getSharedPreferences(str);
        return sharedPreferences == null ? i : sharedPreferences.getInt(str2, i);
    }

    private static float getFloat(String str, String str2, float f)
    {
        SharedPreferences sharedPreferences = getSharedPreferences(str);
        return sharedPreferences == null ? f : sharedPreferences.getFloat(str2, f);
    }

    private static boolean getBoolean(String str, String str2, boolean z)
    {
        SharedPreferences sharedPreferences = getSharedPreferences(str);
        return sharedPreferences == null ? z : sharedPreferences.getBoolean(str2, z);
    }

    private static long getLong(String str, String str2, long j)
    {
        SharedPreferences sharedPreferences = getSharedPreferences(str);
        return sharedPreferences == null ? j : sharedPreferences.getLong(str2, j);
    }

    /**
     * Returns false when no preferences object exists for the name.
     */
    public static boolean contains(String str, String str2)
    {
        SharedPreferences sharedPreferences = getSharedPreferences(str);
        return sharedPreferences != null && sharedPreferences.contains(str2);
    }

    /**
     * Clears the file on disk first and then its cached entries, so getValue cannot return values
     * from before the clear.
     */
    public static void clear(String str)
    {
        SharedPreferences.Editor edit = getSharedPreferences(str).edit();
        edit.clear();
        edit.apply();
        clearMem(str);
    }

    /**
     * Returns every stored entry of the file directly from SharedPreferences, bypassing the cache.
     */
    public static Map<String, ?> getAll2(String str)
    {
        return getSharedPreferences(str).getAll();
    }
}
