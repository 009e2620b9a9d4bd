// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.config.item;

/** A config number under its key, answering its default while no config data sets it. */
public class IntegerConfigItem {
    private final String key;
    private final int defaultValue;

    public IntegerConfigItem() { this(null, 0); }
    public IntegerConfigItem(String key, int defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Integer getValue() { return defaultValue; }
}
