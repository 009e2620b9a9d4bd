// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.confirm;

public class SecondConfirmView {
    public SecondConfirmView() {}
    public SecondConfirmView(android.app.Activity p0, com.kwad.components.core.proxy.ProxyDialogFragment p1, com.kwad.components.core.adclick.handler.AdClickHandler.ClickParams p2) {}
}
