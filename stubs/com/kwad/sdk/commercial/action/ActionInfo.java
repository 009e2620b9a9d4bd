// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.commercial.action;

public class ActionInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    public String methodName;
    public boolean enabled;
    public int adNum;
    public boolean reported;
    public String pageName;
    public String adSource;
}
