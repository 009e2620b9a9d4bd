// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.crash.model;

public class CrashInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    public int errorCode;
    public String errorMessage;
    public String stackTrace;
    public int sdkType;
    public String processName;
    public String threadName;
    public String version;
    public String deviceModel;
    public String osVersion;
}
