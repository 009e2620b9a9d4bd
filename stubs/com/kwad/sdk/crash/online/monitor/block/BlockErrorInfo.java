// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.crash.online.monitor.block;

public class BlockErrorInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    public String errorType;
    public String errorMsg;
    public boolean isAnr;
    public boolean isOnline;
}
