/*
 * Provides an AbstractPreviewPopup with a centred, zero-offset popup that fills its parent. It
 * uses one layout for phones and another when DeviceChecks reports a tablet or foldable device.
 * Like the bottom variant, it takes no focus or touches and has a transparent background.
 */
package app.ui.popup;

import app.hook.digest.DeviceChecks;
import app.databinding5.WallpaperStatus;
import app.support.text.codec.bytes.ByteStringDecoder;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.dlsj.hojjdt.R;
import com.shield.runtime.strings.StringDecoder;

import kotlin.Pair;

public final class CenterPopupProvider extends AbstractPreviewPopup {
    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public Pair<Integer, Integer> getOffsets() {
        return new Pair<>(0, 0);
    }

    @Override
    public PopupWindow createPopup() {
        Object systemService = WallpaperStatus.INSTANCE.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, 249));
        if (systemService == null) {
            throw new NullPointerException(ByteStringDecoder.decode(new byte[]{}, 53));
        }
        // The phone layout is used only when the device is neither a tablet nor a foldable. If
        // either check is true, the other layout is used.
        View inflate = (!DeviceChecks.isTabletDevice() && !DeviceChecks.isFoldDevice() ? ((LayoutInflater) systemService).inflate(R.layout.wpb, null) : ((LayoutInflater) systemService).inflate(R.layout.tm7, null));
        // -1 is MATCH_PARENT, so the popup covers its parent. Because it is not touchable, touch
        // events do not go to it.
        PopupWindow popupWindow = new PopupWindow(inflate, -1, -1, true);
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        return popupWindow;
    }
}
