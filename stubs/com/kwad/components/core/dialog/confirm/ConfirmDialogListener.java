// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.dialog.confirm;

/** Told when the SDK's confirm dialog shows and goes. */
public interface ConfirmDialogListener {
    void show();

    void dismiss();
}
