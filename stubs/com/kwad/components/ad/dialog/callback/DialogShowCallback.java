// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.dialog.callback;

public class DialogShowCallback {
    public void onShow() {}
    public void onClose() {}
}
