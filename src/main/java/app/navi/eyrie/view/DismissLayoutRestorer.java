/*
 * Restores the owner activity's window to full opacity when a popup closes, using layout params
 * captured at construction.
 */
package app.navi.eyrie.view;

import android.view.WindowManager;
import android.widget.PopupWindow;

public final class DismissLayoutRestorer implements PopupWindow.OnDismissListener {
    public final DialogOwner owner;
    public final WindowManager.LayoutParams params;

    public DismissLayoutRestorer(DialogOwner owner, WindowManager.LayoutParams params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public final void onDismiss() {
        try {
            this.params.alpha = 1.0F;
            // The saved object replaces the window's current attributes; failures are printed, not
            // rethrown.
            this.owner.activity.getWindow().setAttributes(this.params);
        } catch (Throwable error) {
            error.printStackTrace();
        }
    }

}
