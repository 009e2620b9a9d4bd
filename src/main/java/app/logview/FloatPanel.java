/*
 * Contract for a panel that exposes its auto-scroll, clear, close, copy-all and to-top controls
 * along with the layout callback.
 */
package app.logview;

import android.view.View;

public interface FloatPanel extends LayoutCallback {

    View getAutoScrollView();

    View getClearView();

    View getCloseView();

    View getCopyAllView();

    View getToTopView();

    @Override
    void onLayout();

}
