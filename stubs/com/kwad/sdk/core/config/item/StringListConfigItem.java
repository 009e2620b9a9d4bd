// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.config.item;

public class StringListConfigItem {
    public StringListConfigItem() {}
    public StringListConfigItem(String p0, java.util.ArrayList p1) {}
}
