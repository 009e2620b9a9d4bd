/*
 * Wraps the anchor view in a FrameLayout that passes touches to touchListener before deciding who
 * consumes them. It fires layoutListener once on its first layout and calls the options listener's
 * dismiss when detached. For a FloatPanel anchor it leaves presses on the panel's buttons to the
 * children. For a FloatListView anchor it intercepts moves outside the list, diagonal drags, and
 * vertical drags the list cannot scroll any further, so the container handles them instead of the
 * list.
 */
package ad.floating.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logview.FloatListView;
import app.logview.FloatPanel;
import fenmenix.listener.LayoutListener;
import fenmenix.listener.TouchListener;
import floatwindow.util.ViewUtils;

public class PopupContainer extends FrameLayout {
    private PopupOptions options;
    private float downRawX;
    public TouchListener touchListener;
    public LayoutListener layoutListener;
    private boolean layoutDone;
    private float downRawY;
    private int touchSlop;

    public PopupContainer(@NonNull Context context, PopupOptions options) {
        super(context);
        this.options = options;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public PopupContainer(@NonNull Context context) {
        super(context);
    }


    /**
     * Buttons of a FloatPanel anchor; the casts rely on onInterceptTouchEvent checking instanceof
     * FloatPanel before calling this.
     */
    private View[] getClickViews(){
        return new View[]{((FloatPanel) options.anchorView).getCloseView(),
                ((FloatPanel) options.anchorView).getCopyAllView(),
                ((FloatPanel) options.anchorView).getAutoScrollView(),
                ((FloatPanel) options.anchorView).getClearView(),
                ((FloatPanel) options.anchorView).getToTopView(),
        };
    }

    /**
     * Returns true at the first non-null view that contains the event point; a null or empty array
     * never hits.
     */
    private boolean hitsAnyView(View[] views, MotionEvent event){
        if(views==null || views.length==0){
            return false;
        }
        for(View view : views){
            if(view!=null && ViewUtils.isPointInView(view, (int) event.getX(), (int) event.getY())){
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (options.listener != null) {
            options.listener.dismiss();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The touch listener sees each event before the intercept decision, so it follows the
        // gesture even while children still receive it.
        if (event != null && touchListener != null) {
            touchListener.onTouch(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are kept as the reference point because the window itself
                // can be moved during the gesture, which would shift view-relative coordinates.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                if (options.anchorView instanceof FloatPanel) {
                    // Returning false keeps the press with the button so its click works; this
                    // path also skips the outsideTouchable check at the end.
                    if (hitsAnyView(getClickViews(), event)) {
                        // 点按钮区域
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                // Deltas from the down point: down at (100,200) and now at (104,260) gives dx 4
                // and dy 60, so ady > adx and the move counts as vertical.
                int dx = (int) (rawX - downRawX);
                int dy = (int) (rawY - downRawY);
                int adx = Math.abs(dx);
                int ady = Math.abs(dy);
                if (options.anchorView instanceof FloatListView) {
                    RecyclerView recycleView = ((FloatListView) options.anchorView).getRecycleView();
                    // With no list, or a move outside it, the container always intercepts.
                    if (recycleView == null || !ViewUtils.isPointInView(recycleView, (int) event.getX(), (int) event.getY())) {
                        return true;
                    }
                    if (ady > adx) {
                        if (dy > 0) {// 下滑：RecyclerView 顶到顶（不能再上滚 = 到顶）时交给自己
                            // A downward drag is intercepted only when the list is already at its
                            // top (canScrollVertically(-1) is false); otherwise the list scrolls.
                            return !recycleView.canScrollVertically(-1);
                        } else {//上划，底部和最后一项相等：自己处理
                            RecyclerView.LayoutManager lm = recycleView.getLayoutManager();
                            // An upward drag is intercepted only when a LinearLayoutManager shows
                            // the last data item. With 10 items, last visible position 9
                            // intercepts and 8 lets the list scroll. Any other layout manager
                            // never intercepts here.
                            return lm instanceof LinearLayoutManager
                                    && ((LinearLayoutManager) lm).findLastVisibleItemPosition() == ((FloatListView) options.anchorView).getDataSize() - 1;
                        }
                    } else if (adx > touchSlop && ady > touchSlop) {// 斜向且两向都超过 touchSlop：拦截
                        return true;
                    }
                }

                break;
            }
        }

        // With outsideTouchable set, every event reaching this line is intercepted; otherwise
        // FrameLayout's default decides.
        return options.outsideTouchable || super.onInterceptTouchEvent(event);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // layoutDone makes layoutListener fire only on the first layout pass, not on later
        // relayouts.
        if (!layoutDone) {
            layoutDone = true;
            if (layoutListener != null) {
                layoutListener.onLayout();
            }
        }
    }



    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        if (event != null && touchListener != null) {
            touchListener.onTouch(event);
        }
        // outsideTouchable makes the container consume every touch it receives.
        return options.outsideTouchable || super.onTouchEvent(event);
    }



}
