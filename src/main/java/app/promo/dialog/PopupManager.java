package app.promo.dialog;

/**
 * The promo popup's state, as AppServiceImpl drives it: a show that is asked for or withdrawn,
 * the popup shown, and its height fitted to the dialog.
 */
public final class PopupManager {
    private static final PopupManager INSTANCE = new PopupManager();

    private boolean showRequested;
    private boolean showing;
    private boolean heightAdjusted;

    private PopupManager() {
    }

    public static PopupManager getInstance() {
        return INSTANCE;
    }

    public synchronized void showPopup() {
        showing = true;
        showRequested = false;
    }

    public synchronized void requestShow(boolean show) {
        showRequested = show;
    }

    public synchronized void adjustDialogHeight() {
        heightAdjusted = showing;
    }
}
