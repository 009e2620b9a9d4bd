/*
 * Resets the owner activity's window alpha to 1 when a popup is dismissed.
 */
package app.navi.eyrie.view;

import android.view.WindowManager;
import android.widget.PopupWindow;

public final class WindowAlphaResetListener implements PopupWindow.OnDismissListener {
    public final DialogOwner owner;
    public WindowAlphaResetListener(DialogOwner owner) {
        this.owner = owner;
    }
    @Override
    public final void onDismiss() {
        try {
            // Reads the window's current attributes so that only alpha changes; errors are
            // printed, not rethrown.
            WindowManager.LayoutParams params = this.owner.activity.getWindow().getAttributes();
            params.alpha = 1.0F;
            this.owner.activity.getWindow().setAttributes(params);
        } catch (Throwable error) {
            error.printStackTrace();
        }
    }
}
