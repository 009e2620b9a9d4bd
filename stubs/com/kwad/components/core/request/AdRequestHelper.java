// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.request;

public class AdRequestHelper {
    public void onLoaderSelected() {}
    public void beforeRequest() {}
}
