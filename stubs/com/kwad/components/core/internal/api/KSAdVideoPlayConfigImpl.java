// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.internal.api;

/** The video play settings an app hands in: auto-play type and data-flow auto start. */
public class KSAdVideoPlayConfigImpl extends com.kwad.sdk.api.KsAdVideoPlayConfig {
    public int videoAutoPlayType;
    public int dataFlowAutoStartValue;

    public int getVideoAutoPlayType() { return videoAutoPlayType; }
    public int getDataFlowAutoStartValue() { return dataFlowAutoStartValue; }
    public boolean isDataFlowAutoStart() { return dataFlowAutoStartValue == 1; }
}
