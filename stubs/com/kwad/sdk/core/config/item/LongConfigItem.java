// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.config.item;

public class LongConfigItem {
    public LongConfigItem() {}
    public LongConfigItem(String p0, long p1) {}
    public LongConfigItem(String p0) {}
}
