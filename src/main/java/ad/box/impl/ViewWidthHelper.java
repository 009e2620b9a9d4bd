package ad.box.impl;

import android.view.View;
import android.view.ViewTreeObserver;

import ad.util.log.AppLog;

/** Follows the width that a network's media view gets once it is laid out in a template. */
public final class ViewWidthHelper {
    private static final String TAG = "ViewWidthHelper";

    private ViewWidthHelper() {
    }

    public static int getScreenWidth() {
        return app.base.core.ScreenDimens.INSTANCE.getScreenWidth();
    }

    public static void observeWidth(final View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (view.getWidth() > 0) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    AppLog.debug(TAG, "media width " + view.getWidth() + " height " + view.getHeight());
                }
            }
        });
    }
}
