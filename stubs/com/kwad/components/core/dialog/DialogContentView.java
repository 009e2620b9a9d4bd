// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.dialog;

public class DialogContentView {
    public static class ChangeListener {
        public void onChanged() {}
    }
    public void setChangeListener(com.kwad.components.core.dialog.DialogContentView.ChangeListener p0) {}
    public DialogContentView() {}
    public DialogContentView(Object p0, com.kwad.components.core.proxy.ProxyDialog p1, Object p2) {}
}
