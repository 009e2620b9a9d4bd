// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.a.a;

public class a_2 {
    public String url;
    public String packageName;
}
