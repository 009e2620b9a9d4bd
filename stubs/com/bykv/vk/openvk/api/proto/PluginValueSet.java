// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.api.proto.PluginValueSet: only the members its callers use.
package com.bykv.vk.openvk.api.proto;

public class PluginValueSet {
    public PluginValueSet() { }
    public int size() { return 0; }
    public boolean isEmpty() { return false; }
    public boolean containsKey(java.lang.Object a0) { return false; }
    public boolean containsValue(java.lang.Object a0) { return false; }
    public java.lang.Object put(java.lang.Object a0, java.lang.Object a1) { return null; }
    public java.lang.Object remove(java.lang.Object a0) { return null; }
    public void putAll(java.util.Map a0) { }
    public void clear() { }
    public java.util.Set keySet() { return null; }
    public java.util.Collection values() { return null; }
    public java.util.Set entrySet() { return null; }
    public boolean equals(java.lang.Object a0) { return false; }
    public int hashCode() { return 0; }
    public <T> T objectValue(int a0, java.lang.Class<T> a1) { return null; }
    public <T> T stringValue(int a0, java.lang.Object a1) { return null; }
    public <T> T stringValue(int a0) { return null; }
    public java.lang.Object[] arrayValue(int a0, java.lang.Class a1) { return null; }
    public <T> T sparseArray() { return null; }
    public <T> T insert(android.content.ContentValues a0) { return null; }
    public <T> T delete(java.lang.String a0) { return null; }
    public void setPluginInfo(org.json.JSONObject a0) { }
    public void setPluginExtra(org.json.JSONObject a0) { }
    public java.lang.String get(java.lang.String a0) { return ""; }
}
