// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.ats.AtsProvider: only the members its callers use.
package com.bytedance.sdk.component.ats;

public interface AtsProvider {
    java.lang.String getString(java.lang.String a0);
    int getInt(java.lang.String a0);
    long getLong(java.lang.String a0);
    boolean getBoolean(java.lang.String a0);
    void setValue(java.lang.String a0, java.lang.String a1);
}
