// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.config.item;

public class ObjectConfigItem {
    public ObjectConfigItem() {}
    public ObjectConfigItem(String p0, Object p1) {}
    public ObjectConfigItem(String p0, String p1, boolean p2) {}
}
