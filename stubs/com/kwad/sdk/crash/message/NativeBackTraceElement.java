// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.crash.message;

public class NativeBackTraceElement extends com.kwad.sdk.core.response.base.JsonParseable {
    public String mBuildId;
    public String mPc;
}
