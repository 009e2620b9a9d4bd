package app.ui.popup;

import android.widget.PopupWindow;

import kotlin.Pair;

/** A popup shown over the wallpaper preview: where it sits, its offsets, and the window itself. */
public abstract class AbstractPreviewPopup {
    public abstract int getGravity();

    public abstract Pair<Integer, Integer> getOffsets();

    public abstract PopupWindow createPopup();
}
