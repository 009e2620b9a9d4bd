// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.storage.kv.KeyValueStore: a key-value store kept in the
// app's SharedPreferences under the name it is built with (in memory until a context is known). The SDK's other
// KeyValueStore names extend it.
package com.bytedance.sdk.component.storage.kv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class KeyValueStore {
    private static Context appContext;
    private final String name;
    private final Map<String, Object> memory = new HashMap<>();
    private SharedPreferences prefs;

    public KeyValueStore() {
        this(null, "kv_store");
    }

    public KeyValueStore(String name) {
        this(null, name);
    }

    public KeyValueStore(Context context, String name) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        this.name = name;
    }

    public static void setContext(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    private synchronized SharedPreferences prefs() {
        if (prefs == null && appContext != null) {
            prefs = appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            for (Map.Entry<String, Object> e : memory.entrySet()) {
                write(editor, e.getKey(), e.getValue());
            }
            editor.apply();
            memory.clear();
        }
        return prefs;
    }

    @SuppressWarnings("unchecked")
    private static void write(SharedPreferences.Editor editor, String key, Object value) {
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, new HashSet<>((Set<String>) value));
        } else {
            editor.putString(key, String.valueOf(value));
        }
    }

    private synchronized void putValue(String key, Object value) {
        SharedPreferences p = prefs();
        if (p == null) {
            memory.put(key, value);
            return;
        }
        SharedPreferences.Editor editor = p.edit();
        write(editor, key, value);
        editor.apply();
    }

    private synchronized Object getValue(String key) {
        SharedPreferences p = prefs();
        return p == null ? memory.get(key) : p.getAll().get(key);
    }

    public void put(String key, String value) { putValue(key, value); }
    public void put(String key, int value) { putValue(key, value); }
    public void put(String key, long value) { putValue(key, value); }
    public void put(String key, float value) { putValue(key, value); }
    public void put(String key, boolean value) { putValue(key, value); }
    public void put(String key, Set<String> value) { putValue(key, value); }
    public void putString(String key, String value) { putValue(key, value); }
    public void putInt(String key, int value) { putValue(key, value); }
    public void putLong(String key, long value) { putValue(key, value); }
    public void putFloat(String key, float value) { putValue(key, value); }
    public void putBoolean(String key, boolean value) { putValue(key, value); }
    public void putStringSet(String key, Set<String> value) { putValue(key, value); }

    public String get(String key, String defValue) { return getString(key, defValue); }
    public int get(String key, int defValue) { return getInt(key, defValue); }
    public long get(String key, long defValue) { return getLong(key, defValue); }
    public float get(String key, float defValue) { return getFloat(key, defValue); }
    public boolean get(String key, boolean defValue) { return getBoolean(key, defValue); }
    public Set<String> get(String key, Set<String> defValue) { return getStringSet(key, defValue); }

    public String getString(String key, String defValue) {
        Object v = getValue(key);
        return v == null ? defValue : String.valueOf(v);
    }

    public int getInt(String key, int defValue) {
        Object v = getValue(key);
        return v instanceof Number ? ((Number) v).intValue() : defValue;
    }

    public long getLong(String key, long defValue) {
        Object v = getValue(key);
        return v instanceof Number ? ((Number) v).longValue() : defValue;
    }

    public float getFloat(String key, float defValue) {
        Object v = getValue(key);
        return v instanceof Number ? ((Number) v).floatValue() : defValue;
    }

    public boolean getBoolean(String key, boolean defValue) {
        Object v = getValue(key);
        return v instanceof Boolean ? (Boolean) v : defValue;
    }

    @SuppressWarnings("unchecked")
    public Set<String> getStringSet(String key, Set<String> defValue) {
        Object v = getValue(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : defValue;
    }

    public synchronized Map<String, ?> getAll() {
        SharedPreferences p = prefs();
        return p == null ? new HashMap<>(memory) : p.getAll();
    }

    public boolean contains(String key) { return getValue(key) != null; }

    public void remove(String key) { putValue(key, null); }

    public synchronized void clear() {
        memory.clear();
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().clear().apply();
        }
    }
}
