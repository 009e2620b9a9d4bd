package app.ui.click;

import android.view.View;

/** A view's click listener that hands the click to its binding with this listener's id. */
public class ControlClickListener implements View.OnClickListener {
    private final ControlClickCallback callback;
    private final int id;

    public ControlClickListener(ControlClickCallback callback, int id) {
        this.callback = callback;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        callback.onClick2(id, view);
    }
}
