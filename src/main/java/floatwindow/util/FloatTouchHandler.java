/*
 * Drags a floating window view with the finger. ACTION_DOWN records the raw start point and
 * recomputes the bounds from the screen size and the PopupOptions. ACTION_MOVE drops touches
 * outside those bounds, ignores small moves until a drag starts, then clamps and applies the new
 * position through WindowManager and notifies the listener. ACTION_UP calls onToTopClick only if a
 * drag happened. state.outsideTouchable serves as the dragging flag and is reset on every DOWN, so
 * a MOVE before any DOWN works against zeroed bounds.
 */
package floatwindow.util;

import ad.util.log.AppLog;
import ad.floating.manager.PopupOptions;
import app.text.codec.impl.Decoder;
import app.text.format.impl.TextAppender;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.text.codec.util.StringDecoder;

public class FloatTouchHandler {

    /**
     * All bounds are recomputed on each ACTION_DOWN and are zero before the first one.
     */
    private int screenHeight = 0;
    private int screenWidth = 0;
    private int minX = 0;
    private int minY = 0;
    private int maxX = 0;
    private int maxY = 0;
    private float lastRawX = 0;
    private float lastRawY = 0;
    /**
     * Reused buffer for getLocationOnScreen, holding x then y.
     */
    private int[] location = new int[2];
    /**
     * Set only when the view sits below its layout y; otherwise it keeps its previous value, which
     * starts at 0.
     */
    private int statusBarHeight = 0;
    private Context context;
    private PopupOptions state;
    private int touchSlop;
    private int bottomLimit = 0;

    public FloatTouchHandler(Context context, PopupOptions state) {
        this.state = state;
        this.context = context;
        ViewConfiguration conf = ViewConfiguration.get(context);
        // The slop is in pixels, scaled for the display density.
        touchSlop = conf.getScaledTouchSlop();
    }

    private void computeBounds(View view, WindowManager.LayoutParams lps) {
        screenWidth = ScreenUtils2.getScreenWidth(context);
        screenHeight = ScreenUtils2.getUsableHeight(context);
        view.getLocationOnScreen(location);
        if (location[1] > lps.y) {//视图在statusbar下面挪动
            statusBarHeight = ScreenUtils2.getViewNavigationBarHeight(view);
        }
        // Example: usable height 2000, view height 100 and status bar 60 give a bottom limit of
        // 1960.
        bottomLimit = screenHeight - view.getHeight() + statusBarHeight;

        // The left bound is state.positionMode floored at 0; the right bound is the smaller of
        // screenWidth and state.minX, less the view width, e.g. 1080, 2000 and 150 give 930.
        minX = Math.max(0, state.positionMode);
        maxX = Math.min(screenWidth, state.minX) - view.getWidth();
        minY = state.minY;//顶部无法越界
        // The lower of the computed bottom limit and state.maxY minus the view height wins.
        maxY = Math.min(bottomLimit, state.maxY - view.getHeight());
    }

    public void onTouchEvent(View view, MotionEvent event, WindowManager wm, WindowManager.LayoutParams lps) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录手指点击修改参数
                state.outsideTouchable = false;
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                computeBounds(view, lps);
                break;
            case MotionEvent.ACTION_MOVE:
                // 超出屏幕不处理
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                // The raw finger position is tested against window-position bounds widened by the
                // view size on the far side; rejected moves leave lastRawX and lastRawY untouched.
                if (rawX < minX || rawX > maxX + view.getWidth()) {
                    return;
                }
                if (rawY < minY || rawY > maxY + view.getHeight()) {
                    return;
                }
                // 计算每次要移动的距离
                float dx = rawX - lastRawX;
                float dy = rawY - lastRawY;
                if (!state.outsideTouchable) {
                    // Before a drag starts, small moves are skipped without updating the last
                    // point, so the offset keeps growing from the DOWN position until it passes
                    // the check.
                    if (dx * dx + dy * dy < touchSlop) {//如果滑动不足点击距离，不处理，避免移动误差
                        return;
                    }
                }
                // Once set, later moves skip the slop check until the next ACTION_DOWN clears the
                // flag.
                state.outsideTouchable = true;
                // 设置当前移动的位置
                int x = lps.x + (int) dx;
                int y = lps.y + (int) dy;
                if (x < minX) {//边界控制
                    x = minX;
                } else if (x > maxX) {
                    x = maxX;
                }
                // minY is checked first; the next branch can fire only when minY is below
                // -statusBarHeight, and maxY is checked last.
                if (y < minY) {
                    StringBuilder builder = new StringBuilder();
                    TextAppender.decodeAndAppend(new byte[]{}, 49, builder, y);
                    String errorMsg = builder.append(StringDecoder.decode(new byte[]{}, 17)).append(minY).toString();
                    AppLog.debugTraced(Decoder.decode(new byte[]{}, 111), errorMsg);
                    y = minY;
                } else if (y < 0 && y < -statusBarHeight) {
                    StringBuilder builder = new StringBuilder();
                    TextAppender.appendDecoded(new byte[]{}, 109, builder, y);
                    String errorMsg = builder.append(StringDecoder.decode(new byte[]{}, 63)).append(statusBarHeight).toString();
                    AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 92), errorMsg);
                    y = -statusBarHeight;
                } else if (y > maxY) {
                    StringBuilder builder = new StringBuilder();
                    TextAppender.appendDecoded(new byte[]{}, 83, builder, y);
                    String errorMsg = builder.append(StringDecoder.decode(new byte[]{}, 96)).append(maxY).toString();
                    AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 186), errorMsg);
                    y = maxY;
                }
                lps.x = x;
                lps.y = y;
                // 更新视图位置
                wm.updateViewLayout(view, lps);
                if (state.listener != null) {
                    state.listener.onViewTouch(view, event);
                }
                // The reference point advances only after a move has actually been applied.
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();

                break;
            case MotionEvent.ACTION_UP:
                // A plain tap without a drag never reaches onToTopClick.
                if (state.outsideTouchable) {
                    if (state.listener != null) {
                        state.listener.onToTopClick(view);
                    }
                }
                break;
        }
    }

}
