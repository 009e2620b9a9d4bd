// Stand-in for the ad SDK's record of its shown dialog (the first commit lacks it): whether a dialog shows, and the
// listeners to tell when it is dismissed.
package com.kwad.components.core.ui.dialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DialogShowManager {
    private static final DialogShowManager INSTANCE = new DialogShowManager();
    private final List<DialogDismissListener> dismissListeners = new CopyOnWriteArrayList<>();
    private boolean showing;

    public static DialogShowManager getInstance() { return INSTANCE; }

    public boolean isShowing() { return showing; }

    public void setShowing(boolean showing) {
        this.showing = showing;
        if (!showing) {
            for (DialogDismissListener listener : dismissListeners) {
                listener.onDialogDismissed();
            }
        }
    }

    public void addDismissListener(DialogDismissListener listener) { dismissListeners.add(listener); }

    public void removeDismissListener(DialogDismissListener listener) { dismissListeners.remove(listener); }
}
