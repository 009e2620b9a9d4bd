/*
 * Deprecated frame-layout native ad view whose root view is the view itself, so setRootViewBg
 * colors this layout. It stores a click-close listener and exposes a view binder. Closing and
 * rendering take no action here.
 */
package app.ad.view.banner;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.priledor.holder.builder.LayoutHolder;
import com.garlaTix.O.ad.NativeAdData;

@Deprecated
public class NativeAdView extends FrameLayout {

    private LayoutHolder viewBinder;
    private View rootView;
    private ClickCloseListener clickCloseListener;


    public NativeAdView(Context context) {
        super(context, null);
        // Pointing rootView at this keeps setRootViewBg from hitting a null reference.
        rootView = this;
    }


    @Deprecated
    public void setClickCloseListener(ClickCloseListener rl) {
        clickCloseListener = rl;
    }


    /**
     * No code in this class assigns viewBinder, so callers must allow for null.
     */
    public LayoutHolder getViewBinder() {
        return viewBinder;
    }


    public void closeAd() {

    }


    public void renderView(NativeAdData nativeAdData, int viewtype, int iconType) {

    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void setRootViewBg(int color) {
        rootView.setBackgroundColor(color);
    }


    public interface ClickCloseListener {
        public void onClick();
    }

}
