// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.config.item;

public class ConfigItem<T> extends com.kwad.sdk.core.response.base.JsonParseable {
    public String getKey() { return null; }
    public void saveToEditor(android.content.SharedPreferences.Editor p0) {}
    public void loadFromPrefs(android.content.SharedPreferences p0) {}
}
