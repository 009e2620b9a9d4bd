// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.push;

public class PushDialog {
    public boolean isReady() { return false; }
    public void show(com.kwad.components.ad.dialog.callback.DialogShowCallback p0) {}
    public PushDialog() {}
    public PushDialog(android.content.Context p0, com.kwad.sdk.core.response.model.AdTemplate p1) {}
}
