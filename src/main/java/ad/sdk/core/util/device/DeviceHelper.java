package ad.sdk.core.util.device;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

/** View and device checks of the ad templates. */
public final class DeviceHelper {
    private DeviceHelper() {
    }

    /** Takes the view out of the parent that holds it, if any. */
    public static void detachView(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Whether the screen stands upright: the templates size their frame by it (full width, free height). */
    public static boolean isInMultiWindow(Context context) {
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Whether the screen lies on its side: the floating template then sizes its frame by the width. */
    public static boolean isEmulator(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
