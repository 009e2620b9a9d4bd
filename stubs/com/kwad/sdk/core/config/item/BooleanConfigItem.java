// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.config.item;

/** A config switch under its key, answering its default while no config data sets it. */
public class BooleanConfigItem {
    private final String key;
    private final boolean defaultValue;

    public BooleanConfigItem() { this(null, false); }
    public BooleanConfigItem(String key) { this(key, false); }
    public BooleanConfigItem(String key, boolean defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Boolean getValue() { return defaultValue; }
}
