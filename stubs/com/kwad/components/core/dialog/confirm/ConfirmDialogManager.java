// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.dialog.confirm;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The listeners of the SDK's confirm dialog. */
public class ConfirmDialogManager {
    private static final ConfirmDialogManager INSTANCE = new ConfirmDialogManager();
    public final List<ConfirmDialogListener> listeners = new CopyOnWriteArrayList<>();

    public static ConfirmDialogManager getInstance() { return INSTANCE; }

    public void addListener(ConfirmDialogListener listener) { listeners.add(listener); }

    public void removeListener(ConfirmDialogListener listener) { listeners.remove(listener); }
}
