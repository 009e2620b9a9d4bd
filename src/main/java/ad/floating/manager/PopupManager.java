package ad.floating.manager;

/** Shows the floating popup registered under a tag. */
public final class PopupManager {
    private PopupManager() {
    }

    public static void show(String tag) {
        PopupController controller = AdCache.INSTANCE.get(tag);
        if (controller != null) {
            controller.show();
        }
    }

    /** Hides the floating popup registered under a tag; it stays registered and can be shown again. */
    public static void hide(String tag) {
        PopupController controller = AdCache.INSTANCE.get(tag);
        if (controller != null) {
            controller.setVisibility(android.view.View.INVISIBLE);
        }
    }
}
