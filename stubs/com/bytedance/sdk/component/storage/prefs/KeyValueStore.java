// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.storage.prefs.KeyValueStore: only the members its callers use.
package com.bytedance.sdk.component.storage.prefs;

public class KeyValueStore {
    public KeyValueStore() { }
    public void putStringSet(java.lang.String a0, java.util.Set a1) { }
    public void putBoolean(java.lang.String a0, boolean a1) { }
    public <T> T getStringSet(java.lang.String a0, java.util.Set a1) { return null; }
    public <T> T getBoolean(java.lang.String a0, boolean a1) { return null; }
    public java.util.Set<java.lang.String> getStringSet(java.lang.String a0, java.util.HashSet a1) { return new java.util.HashSet<>(); }
    public void clear() { }
    public <T> T getLong(java.lang.String a0, long a1) { return null; }
    public <T> T getInt(java.lang.String a0, int a1) { return null; }
    public void putLong(java.lang.String a0, long a1) { }
    public void putInt(java.lang.String a0, int a1) { }
    public void putStringSet(java.lang.String a0, java.util.HashSet a1) { }
    public void putString(java.lang.String a0, java.lang.String a1) { }
    public java.lang.String getString(java.lang.String a0, java.lang.String a1) { return ""; }
}
