// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.config;

public class IntConfig extends com.kwad.sdk.core.response.base.JsonParseable {
    public int firstValue;
    public int secondValue;
    public int thirdValue;
    public int fourthValue;
}
