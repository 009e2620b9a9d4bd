// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.dialog;

/** The content of an ad dialog: a plain placeholder frame (the SDK's web content is not rebuilt). */
public class DialogContentView extends android.widget.FrameLayout {
    public interface ChangeListener {
        void onChanged();
    }

    private ChangeListener changeListener;

    public DialogContentView(android.content.Context context, com.kwad.components.core.proxy.ProxyDialog dialog, AdDialog.Params params) {
        super(context);
    }

    public void setChangeListener(ChangeListener listener) { changeListener = listener; }
}
