// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.internal.api;

public class KSAdVideoPlayConfigImpl {
    public boolean getVideoAutoPlayType() { return false; }
    public boolean getDataFlowAutoStartValue() { return false; }
    public boolean isDataFlowAutoStart() { return false; }
}
