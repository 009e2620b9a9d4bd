// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.config.item;

public class TextConfigItem {
    public TextConfigItem() {}
    public TextConfigItem(String p0, String p1) {}
}
