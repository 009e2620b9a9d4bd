// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaState extends com.kwad.sdk.core.response.base.JsonParseable {
    public int stateCode;
    public boolean isLoading;
    public boolean isReady;
    public boolean enabled;
    public int type;
}
