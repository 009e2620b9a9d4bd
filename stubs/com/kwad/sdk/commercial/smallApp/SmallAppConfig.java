// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.commercial.smallApp;

public class SmallAppConfig extends com.kwad.sdk.core.response.base.JsonParseable {
    public int status;
    public String url;
    public String path;
    public String packageName;
    public String appId;
    public String appName;
    public String userName;
}
