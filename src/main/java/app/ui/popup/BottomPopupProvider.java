/*
 * Provides an AbstractPreviewPopup with a popup aligned to the bottom, offset by (140, 0), and
 * inflated from an app layout through the application's layout inflater. The window sizes itself
 * to its content, takes no focus or touches, and has a transparent background.
 */
package app.ui.popup;

import app.databinding5.WallpaperStatus;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.dlsj.hojjdt.R;
import com.shield.runtime.strings.StringDecoder;

import kotlin.Pair;

public final class BottomPopupProvider extends AbstractPreviewPopup {
    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public Pair<Integer, Integer> getOffsets() {
        return new Pair<>(140, 0);
    }

    @Override
    public PopupWindow createPopup() {
        Object systemService = WallpaperStatus.INSTANCE.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, 73));
        if (systemService == null) {
            // A missing inflater service fails at once here instead of at the cast below.
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, 227));
        }
        View inflate = ((LayoutInflater) systemService).inflate(R.layout.ecy, null);
        // -2 is WRAP_CONTENT for both width and height. The constructor's focusable value of true
        // is overridden on the next line.
        PopupWindow popupWindow = new PopupWindow(inflate, -2, -2, true);
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(false);
        // Colour 0 is fully transparent.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        return popupWindow;
    }
}
