// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.scene;

public class URLPackage extends com.kwad.sdk.core.response.base.JsonParseable {
    public int page;
    public String identity;
}
