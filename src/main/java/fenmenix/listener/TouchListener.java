/*
 * Single-method callback that receives each touch MotionEvent to handle.
 */
package fenmenix.listener;

import android.view.MotionEvent;

public interface TouchListener {

    void onTouch(MotionEvent event);

}
