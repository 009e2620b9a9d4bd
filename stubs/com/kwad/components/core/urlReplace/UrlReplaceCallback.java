// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.urlReplace;

public class UrlReplaceCallback {
    public void onSuccess(String realUrl) {}
}
