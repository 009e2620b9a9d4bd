package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Tencent MMKV (its native library does not load on this host): each MMKV id is kept in a
 * SharedPreferences file of the context given to initialize(). Only the members the app calls; the short
 * names (o0000O00, oOOoo00o, ooOO00o, ooOooO0O, oOO0, oo0O00O0, oooo0OO, o00o00) are the shrunk names some callers use.
 * Like the real MMKV it is also a SharedPreferences and its Editor (each edit is applied at once).
 */
public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    /** Root directory once initialized (the shrunk name of rootDir), else null. */
    public static String o0000O00;
    private static Context context;
    private final SharedPreferences prefs;

    private MMKV(String id) {
        if (context == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        prefs = context.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE);
    }

    public static String initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        o0000O00 = context.getFilesDir().getAbsolutePath() + "/mmkv";
        return o0000O00;
    }

    public static String oOOoo00o(Context ctx) { return initialize(ctx); }

    public static String getRootDir() { return o0000O00; }

    public static MMKV defaultMMKV() { return new MMKV("mmkv.default"); }

    public static MMKV mmkvWithID(String id) { return new MMKV(id); }

    public static MMKV mmkvWithID(String id, int mode) { return new MMKV(id); }

    public boolean encode(String key, String value) { prefs.edit().putString(key, value).apply(); return true; }
    /** The shrunk name of encode(String, String). */
    public boolean o0ooO00o(String key, String value) { return encode(key, value); }
    public boolean encode(String key, int value) { prefs.edit().putInt(key, value).apply(); return true; }
    public boolean encode(String key, boolean value) { prefs.edit().putBoolean(key, value).apply(); return true; }
    public boolean encode(String key, float value) { prefs.edit().putFloat(key, value).apply(); return true; }
    public boolean encode(String key, long value) { prefs.edit().putLong(key, value).apply(); return true; }
    public boolean encode(String key, double value) { return encode(key, Double.doubleToRawLongBits(value)); }
    public boolean encode(String key, Set<String> value) { prefs.edit().putStringSet(key, value).apply(); return true; }
    public boolean encode(String key, byte[] value) {
        return encode(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP));
    }
    public boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return encode(key, bytes);
    }

    public String decodeString(String key) { return decodeString(key, null); }
    public String decodeString(String key, String def) { return prefs.getString(key, def); }
    public int decodeInt(String key) { return decodeInt(key, 0); }
    public int decodeInt(String key, int def) { return prefs.getInt(key, def); }
    public boolean decodeBool(String key) { return decodeBool(key, false); }
    public boolean decodeBool(String key, boolean def) { return prefs.getBoolean(key, def); }
    public float decodeFloat(String key, float def) { return prefs.getFloat(key, def); }
    public long decodeLong(String key) { return decodeLong(key, 0L); }
    public long decodeLong(String key, long def) { return prefs.getLong(key, def); }
    public double decodeDouble(String key, double def) {
        return prefs.contains(key) ? Double.longBitsToDouble(prefs.getLong(key, 0L)) : def;
    }
    public Set<String> decodeStringSet(String key, Set<String> def) {
        Set<String> set = prefs.getStringSet(key, null);
        return set == null ? def : new HashSet<>(set);
    }
    public byte[] decodeBytes(String key) { return decodeBytes(key, null); }
    public byte[] decodeBytes(String key, byte[] def) {
        String s = prefs.getString(key, null);
        return s == null ? def : Base64.decode(s, Base64.NO_WRAP);
    }
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes = decodeBytes(key);
        if (bytes == null) return null;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Field creator = tClass.getField("CREATOR");
            return ((Parcelable.Creator<T>) creator.get(null)).createFromParcel(parcel);
        } catch (Exception e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }
    public void clearAll() { prefs.edit().clear().apply(); }

    @SuppressWarnings("unchecked")
    public int importFromSharedPreferences(SharedPreferences from) {
        Map<String, ?> all = from.getAll();
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, ?> e : all.entrySet()) {
            Object v = e.getValue();
            if (v instanceof String) editor.putString(e.getKey(), (String) v);
            else if (v instanceof Integer) editor.putInt(e.getKey(), (Integer) v);
            else if (v instanceof Long) editor.putLong(e.getKey(), (Long) v);
            else if (v instanceof Float) editor.putFloat(e.getKey(), (Float) v);
            else if (v instanceof Boolean) editor.putBoolean(e.getKey(), (Boolean) v);
            else if (v instanceof Set) editor.putStringSet(e.getKey(), (Set<String>) v);
        }
        editor.apply();
        return all.size();
    }

    // SharedPreferences
    @Override public Map<String, ?> getAll() { return prefs.getAll(); }
    @Override public String getString(String key, String def) { return prefs.getString(key, def); }
    @Override public Set<String> getStringSet(String key, Set<String> def) { return prefs.getStringSet(key, def); }
    @Override public int getInt(String key, int def) { return prefs.getInt(key, def); }
    @Override public long getLong(String key, long def) { return prefs.getLong(key, def); }
    @Override public float getFloat(String key, float def) { return prefs.getFloat(key, def); }
    @Override public boolean getBoolean(String key, boolean def) { return prefs.getBoolean(key, def); }
    @Override public boolean contains(String key) { return prefs.contains(key); }
    @Override public SharedPreferences.Editor edit() { return this; }
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs.registerOnSharedPreferenceChangeListener(l); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs.unregisterOnSharedPreferenceChangeListener(l); }

    // SharedPreferences.Editor
    @Override public SharedPreferences.Editor putString(String key, String value) { encode(key, value); return this; }
    @Override public SharedPreferences.Editor putStringSet(String key, Set<String> values) { encode(key, values); return this; }
    @Override public SharedPreferences.Editor putInt(String key, int value) { encode(key, value); return this; }
    @Override public SharedPreferences.Editor putLong(String key, long value) { encode(key, value); return this; }
    @Override public SharedPreferences.Editor putFloat(String key, float value) { encode(key, value); return this; }
    @Override public SharedPreferences.Editor putBoolean(String key, boolean value) { encode(key, value); return this; }
    @Override public SharedPreferences.Editor remove(String key) { prefs.edit().remove(key).apply(); return this; }
    @Override public SharedPreferences.Editor clear() { clearAll(); return this; }
    @Override public boolean commit() { return true; }
    @Override public void apply() { }

    public String ooOO00o(String key, String def) { return decodeString(key, def); }
    public boolean ooOooO0O(String key) { return decodeBool(key); }
    public boolean oOO0(String key, boolean value) { return encode(key, value); }
    public void oo0O00O0(String key) { remove(key); }
    public boolean oooo0OO(String key, long value) { return encode(key, value); }
    public long o00o00(String key, long def) { return decodeLong(key, def); }
}
