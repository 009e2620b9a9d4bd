// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.crash.model.message;

public class AnrReason extends com.kwad.sdk.core.response.base.JsonParseable {
    public String mTag;
    public String mShortMsg;
    public String mLongMsg;
}
