package app.ui.click;

import android.view.View;

/** Receives the clicks of a binding's views, told apart by the id each listener was given. */
public interface ControlClickCallback {
    void onClick2(int id, View view);
}
