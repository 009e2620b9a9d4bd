/*
 * Places a PopupContainer holding the options' anchor view into an application panel window tied
 * to the current Activity's window token, and removes it again. show runs showPopup at once when a
 * token exists; otherwise it posts showPopup to the Activity's content view so it runs later on
 * the UI thread. showPopup builds the drag handler and layout params before attachContainer adds
 * the window. The anchor stays invisible until the container's first layout, then is revealed and
 * the window layout is refreshed. setVisibility toggles the container and keeps options.shown and
 * the listener callbacks in step.
 */
package ad.floating.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import ad.common.codec.text.TextDecoder;
import ad.util.log.AppLog;
import app.ads.manager.AdManager;
import app.logview.LayoutCallback;
import com.codec.text.util.StringDecoder;
import fenmenix.listener.LayoutListener;
import fenmenix.listener.TouchListener;
import floatwindow.util.FloatTouchHandler;
import floatwindow.util.ViewUtils;

public class PopupController {
    private Context context;
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    private PopupOptions options;

    /**
     * Created anew on each showPopup; it receives the container's touches together with
     * windowManager and layoutParams.
     */
    private FloatTouchHandler dragHelper;
    private PopupContainer container;


    public PopupController(Context context, PopupOptions options) {
        this.context = context;
        this.options = options;
    }

    /**
     * Order matters: attachContainer uses windowManager and layoutParams, so they must exist
     * first. Any exception, such as addView rejecting the token, is logged and reported as false.
     */
    private boolean showPopup() {
        try {
            dragHelper = new FloatTouchHandler(context, options);
            initLayoutParams();
            if (attachContainer()) {
                options.shown = true;
                if (options.listener != null) {
                    options.listener.onCloseClick(options.anchorView);
                }
                return true;
            }
        } catch (Exception e) {
            AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 234), e.getMessage());
        }
        return false;
    }

    /**
     * Gives the resolved Activity's decor view token, or null when there is no Activity, no
     * window, or the decor view is not attached yet.
     */
    private IBinder getWindowToken2() {
        if (getActivity() == null) {
            return null;
        }
        Window window = getActivity().getWindow();
        if (window != null) {
            return window.getDecorView().getWindowToken();
        }
        return null;

    }


    /**
     * Prefers the stored context when it is an Activity, otherwise asks AdManager for the top
     * Activity, which may be null.
     */
    private Activity getActivity() {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return AdManager.getInstance4().getTopActivity();
    }


    private void initLayoutParams() {
        windowManager = (WindowManager) context.getSystemService(TextDecoder.decode(new byte[]{}, 154));
        layoutParams = new WindowManager.LayoutParams();
        // An application panel window needs the parent window token set below; addView fails
        // without a valid one.
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        layoutParams.token=getWindowToken2();
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        // FLAG_NOT_TOUCH_MODAL lets touches outside the popup reach the window behind it, and
        // FLAG_NOT_FOCUSABLE leaves key focus with that window.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With TOP|START gravity the offset is the initial top-left position; PopupOptions
        // defaults it to (0,0), and a null offset leaves x and y at 0.
        if (options.offset != null) {
            layoutParams.x = options.offset.first;
            layoutParams.y = options.offset.second;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private boolean attachContainer() {
        View anchor = options.anchorView;
        Context useCtx = context;
        // The container takes the anchor's own context when there is an anchor, falling back to
        // the controller's context.
        if (options.anchorView != null) {
            useCtx = anchor.getContext();
        }
        container = new PopupContainer(useCtx, options);
        container.setTag(ViewUtils.nonEmptyOrDefault(options.tag));
        if (anchor == null) {
            AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 123), StringDecoder.decode(new byte[]{}, 25));
            return false;
        }
        // The anchor starts invisible; the layout listener below reveals it, or hands off to its
        // LayoutCallback, after the container's first layout.
        anchor.setVisibility(View.INVISIBLE);
        container.addView(anchor);
        windowManager.addView(container, layoutParams);
        // Each touch the container forwards goes to dragHelper along with the live window params.
        container.touchListener = new TouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                dragHelper.onTouchEvent(container, event, windowManager, layoutParams);
            }
        };
        container.layoutListener = new LayoutListener() {
            @Override
            public void onLayout() {
                // A LayoutCallback anchor handles its own reveal; any other anchor is simply made
                // visible.
                if(anchor instanceof LayoutCallback){
                    ((LayoutCallback)anchor).onLayout();
                }else{
                    anchor.setVisibility(View.VISIBLE);
                }
                options.anchorView=anchor;
                // Re-applies layoutParams after the first layout, so changes made to them in the
                // meantime reach the window.
                windowManager.updateViewLayout(container, layoutParams);
                AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 58), TextDecoder.decode(new byte[]{}, 141));
            }
        };

        return true;
    }


    /**
     * Ignores calls made before a container with a child exists, and calls that repeat the current
     * visibility, so a listener callback fires only on a real change.
     */
    public void setVisibility(int visibility) {
        if (container == null || container.getChildCount() < 1) {
            return;
        }
        if (container.getVisibility() == visibility) {
            return;
        }
        container.setVisibility(visibility);
        View anchor = container.getChildAt(0);
        // VISIBLE sets shown and calls onCloseClick; any other value clears shown and calls
        // onCopyClick, both with the anchor child.
        if (visibility == View.VISIBLE) {
            options.shown = true;
            if (options.listener != null) {
                options.listener.onCloseClick(anchor);
            }
        } else {
            options.shown = false;
            if (options.listener != null) {
                options.listener.onCopyClick(anchor);
            }
        }
    }


    public PopupOptions getOptions() {
        return options;
    }


    public Context getContext() {
        return context;
    }

    public void show() {
        // Without a token the Activity's window is not ready, so showing is deferred by posting to
        // its content view; with no Activity or no content view, only a log entry is written.
        if (getWindowToken2() == null) {
            if (getActivity() != null) {
                View content = getActivity().findViewById(android.R.id.content);
                if (content != null) {
                    content.post(new Runnable() {
                        @Override
                        public void run() {
                            String tag,msg;
                            if (showPopup()) {
                                tag=StringDecoder.decode(new byte[]{}, 42);
                                msg=TextDecoder.decode(new byte[]{}, 158);
                            } else {
                                tag=TextDecoder.decode(new byte[]{}, 222);
                                msg=TextDecoder.decode(new byte[]{}, 84);
                            }
                            AppLog.debugTraced(tag,msg);
                        }
                    });
                } else {
                    AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 22), StringDecoder.decode(new byte[]{}, 151));
                }
            } else {
                AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 183), TextDecoder.decode(new byte[]{}, 200));
            }
            return;
        }
        String tag,msg;
        // The token is already available, so the popup is added right away and the outcome is
        // logged.
        if (showPopup()) {
            tag=TextDecoder.decode(new byte[]{}, 98);
            msg=TextDecoder.decode(new byte[]{}, 124);
        } else {
            tag=TextDecoder.decode(new byte[]{}, 39);
            msg=TextDecoder.decode(new byte[]{}, 212);
        }
        AppLog.debugTraced(tag,msg);
    }

    /**
     * Removes the container only while it is attached. removeViewImmediate detaches it
     * synchronously, which runs PopupContainer's onDetachedFromWindow and so the listener's
     * dismiss.
     */
    public void dismiss() {
        if (windowManager != null) {
            if (container != null && container.isAttachedToWindow()) {
                windowManager.removeViewImmediate(container);
            }

        }
    }
}
