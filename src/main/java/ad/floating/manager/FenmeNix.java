package ad.floating.manager;

import android.app.Activity;

/**
 * The floating ad popups as the ad facade sees them: when an activity comes back to the front, the popups
 * that were put up over it show again.
 */
public final class FenmeNix {
    private static final FenmeNix INSTANCE = new FenmeNix();

    private FenmeNix() {
    }

    public static FenmeNix getInstance() {
        return INSTANCE;
    }

    public void load(Activity activity) {
        for (PopupController controller : AdCache.INSTANCE.controllersOf(activity)) {
            controller.show();
        }
    }
}
