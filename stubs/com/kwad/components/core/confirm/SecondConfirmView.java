// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.confirm;

/** The second confirm dialog's view: a plain placeholder frame (the SDK's confirm layout is not rebuilt). */
public class SecondConfirmView extends android.widget.FrameLayout {
    public SecondConfirmView(android.app.Activity activity, com.kwad.components.core.proxy.ProxyDialogFragment fragment, com.kwad.components.core.adclick.handler.AdClickHandler.ClickParams params) {
        super(activity);
    }
}
