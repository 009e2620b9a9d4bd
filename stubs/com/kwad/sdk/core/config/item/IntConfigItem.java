// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.config.item;

public class IntConfigItem {
    public IntConfigItem() {}
    public IntConfigItem(String p0, int p1) {}
}
