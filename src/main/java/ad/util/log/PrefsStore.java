/*
 * Static wrapper around a single MMKV store: every typed get, put and remove call opens the store
 * through getStore(), using an ID built once by xorDecode when the class loads. MMKV must be
 * initialized before getStore() is usable, and init2 does this when MMKV.o0000O00 is empty. init2
 * then migrates legacy values into the store. Finally it initializes TimeTracker, which reads and
 * writes through this class.
 */
package ad.util.log;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.strings.codec.TextDecoder;

import com.app.strings.StringDecoder;
import com.tencent.mmkv.MMKV;

public final class PrefsStore {
    /**
     * Lets repeated init2 calls skip the MMKV setup and the migration; TimeTracker.init still runs
     * on every call.
     */
    private static boolean initialized = false;

    public static void init2(Context context) {
        if (!initialized) {
            if (TextUtils.isEmpty(MMKV.o0000O00)) {
                MMKV.initialize(context);
            }
            migrateLegacyPrefs(context);
        }
        TimeTracker.getInstance5().init();
        initialized = true;
    }

    private PrefsStore() {}

    /**
     * Decodes the array in place. Walking from the last byte down to index 1, each byte is XORed
     * with its predecessor, which is still undecoded because the walk descends. Byte 0 is then
     * XORed with the key's low byte. Example with key 1: {0x05, 0x07} becomes {0x05, 0x02}, then
     * {0x04, 0x02}. An empty array is returned unchanged.
     */
    private static byte[] xorDecode(byte[] data, Integer key) {
        if (data.length == 0) {
            return data;
        }
        int tail = data.length - 1;
        while (tail > 0) {
            data[tail] = (byte) (data[tail] ^ data[tail - 1]);
            tail--;
        }
        data[0] = (byte) (data[0] ^ key.byteValue());
        return data;
    }

    /**
     * Computed once during class initialization; every getStore() call opens the store under this
     * ID.
     */
    private static final String storeId = new String(xorDecode(new byte[]{}, 29));

    /**
     * Each typed accessor below delegates to getStore(), and each read returns the given default
     * when the key is absent.
     */
    public static long getLong2(String key, long defaultValue) {
        return getStore().getLong(key, defaultValue);
    }

    public static void putLong2(String key, long value) {
        getStore().putLong(key, value);
    }

    public static boolean getBoolean2(String key, boolean defaultValue) {
        return getStore().getBoolean(key, defaultValue);
    }

    public static void putFloat2(String key, float value) {
        getStore().putFloat(key, value);
    }

    public static MMKV getStore() {
        return MMKV.mmkvWithID(storeId, 2);
    }

    public static void putInt2(String key, int value) {
        getStore().putInt(key, value);
    }

    public static int getInt2(String key, int defaultValue) {
        return getStore().getInt(key, defaultValue);
    }

    public static void putString2(String key, String value) {
        getStore().putString(key, value);
    }

    public static String getString2(String key, String defaultValue) {
        return getStore().getString(key, defaultValue);
    }

    public static boolean contains2(String key) {
        return getStore().contains(key);
    }

    public static void putBoolean2(String key, boolean value) {
        getStore().putBoolean(key, value);
    }

    public static void clearAll2() {
        getStore().clearAll();
    }

    private static void migrateLegacyPrefs(Context context) {
        // getInt2 defaults to 0, so the migration goes ahead only when this entry is absent or
        // zero; any non-zero value ends it at once.
        int migrated = getInt2(TextDecoder.decode(new byte[]{}, 237), 0);
        if (migrated != 0) {
            return;
        }
        if (getBoolean2(StringDecoder.decode(new byte[]{}, 100), false)) {
            return;
        }
        String key = TextDecoder.decode(new byte[]{}, 164);
        // An int in the default MMKV instance picks the source. Zero copies one int from the
        // default instance into this store; any other value imports a whole SharedPreferences
        // file.
        int type = MMKV.defaultMMKV().getInt(key, 0);
        if (type == 0) {
            int value = MMKV.defaultMMKV().getInt(StringDecoder.decode(new byte[]{}, 40), 0);
            putInt2(TextDecoder.decode(new byte[]{}, 246), value);
        } else {
            SharedPreferences preferences = context.getSharedPreferences(TextDecoder.decode(new byte[]{}, 129), Context.MODE_PRIVATE);
            getStore().importFromSharedPreferences(preferences);
        }
        // Records completion as a boolean true in this store, after whichever branch ran has
        // copied its data.
        putBoolean2(TextDecoder.decode(new byte[]{}, 225), true);
    }

    public static void remove2(String key) {
        getStore().remove(key);
    }

    public static float getFloat2(String key, float defaultValue) {
        return getStore().getFloat(key, defaultValue);
    }
}
