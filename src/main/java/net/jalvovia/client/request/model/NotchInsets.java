package net.jalvovia.client.request.model;

import android.graphics.RectF;

/** The space a display notch or cutout takes at each edge of the screen, in pixels. */
public class NotchInsets extends RectF {
    public NotchInsets(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }
}
