package fenmenix.listener;

import android.view.MotionEvent;
import android.view.View;

public interface FloatActionListener {

    /**
     * on touch event dispatch
     *
     * @param toggleView the view touched
     * @param event      touch event
     */
    void onViewTouch(View toggleView, MotionEvent event);

    void onCloseClick(View view);

    void onCopyClick(View view);
    void onToTopClick(View view);

    void dismiss();
}
