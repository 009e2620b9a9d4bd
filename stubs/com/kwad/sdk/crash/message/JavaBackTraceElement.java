// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.crash.message;

public class JavaBackTraceElement extends com.kwad.sdk.core.response.base.JsonParseable {
    public String mDeclaringClass;
    public boolean mIsTitle;
    public boolean mIsCausedBy;
    public boolean mIsNative;
}
