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
}
