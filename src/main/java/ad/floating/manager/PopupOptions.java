/*
 * Mutable settings shared by the builder, controller and container, read and written directly as
 * fields; shown tracks whether the popup is currently displayed.
 */
package ad.floating.manager;

import android.util.Pair;
import android.view.View;

import fenmenix.listener.FloatActionListener;

public class PopupOptions {
    public View anchorView;
    public Pair<Integer, Integer> offset = new Pair<>(0, 0);
    public FloatActionListener listener;
    public int positionMode = 0;

    public int minX = 9999;
    public int minY = -999;

    public int maxY = 9999;
    public String tag;
    public boolean outsideTouchable;
    public boolean shown;

}
