// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.urlReplace;

public class UrlReplacer {
    public void cancel() {}
    public void replace(String p0, com.kwad.components.core.urlReplace.UrlReplaceCallback p1) {}
}
