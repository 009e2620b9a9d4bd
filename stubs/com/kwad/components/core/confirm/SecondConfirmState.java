// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.confirm;

/** Whether the second confirm dialog is showing. */
public class SecondConfirmState {
    private static final SecondConfirmState INSTANCE = new SecondConfirmState();
    private boolean showing;

    public static SecondConfirmState getInstance() { return INSTANCE; }

    public void markShowing() { showing = true; }

    public void markDismissed() { showing = false; }

    public boolean isShowing() { return showing; }
}
