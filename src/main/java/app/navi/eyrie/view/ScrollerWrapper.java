/*
 * Wraps an Android Scroller behind untyped fields and exposes abort and current-position queries.
 * Each method casts impl to DefaultScrollerImpl and scroller to Scroller, so both fields must keep
 * those types.
 */
package app.navi.eyrie.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.util.Objects;

public final class ScrollerWrapper {
    /**
     * Must stay a non-null DefaultScrollerImpl, because every accessor casts it and a null makes
     * requireNonNull throw.
     */
    public ScrollerImpl impl = new DefaultScrollerImpl();
    public Object scroller;

    public ScrollerWrapper(Context context, Interpolator interpolator) {
        // A null interpolator falls back to the Scroller's default one.
        this.scroller = interpolator != null ? new Scroller(context, interpolator) : new Scroller(context);
    }

    public final void abortScroll() {
        DefaultScrollerImpl impl = (DefaultScrollerImpl) this.impl;
        Object scroller = this.scroller;
        Objects.requireNonNull(impl);
        ((Scroller) scroller).abortAnimation();
    }

    public final int getCurrentY() {
        DefaultScrollerImpl impl = (DefaultScrollerImpl) this.impl;
        Object scroller = this.scroller;
        Objects.requireNonNull(impl);
        return ((Scroller) scroller).getCurrY();
    }

    public final int getCurrentX() {
        DefaultScrollerImpl impl = (DefaultScrollerImpl) this.impl;
        Object scroller = this.scroller;
        Objects.requireNonNull(impl);
        return ((Scroller) scroller).getCurrX();
    }

    public interface ScrollerImpl {
    }
    public static final class DefaultScrollerImpl implements ScrollerImpl {
    }

}
