// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.titlebar;

public class TitleInfo {
    public TitleInfo() {}
    public TitleInfo(String p0) {}
}
