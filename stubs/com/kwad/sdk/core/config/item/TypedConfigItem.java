// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.config.item;

public class TypedConfigItem<T> {
    private final String key;

    public TypedConfigItem(String key) { this.key = key; }
}
