// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.preference.PrefsService: only the members its callers use.
package com.bytedance.sdk.component.preference;

public class PrefsService {
    public PrefsService() { }
    public android.content.SharedPreferences getPreferences(java.lang.String a0) { return null; }
}
