/*
 * Defines the binding type for layout r36, exposing its footer, animation, title, subtitle and
 * divider views as final fields. The constructor is handed the already-located views plus the
 * base-class bookkeeping, and `inflate` creates an instance by inflating r36 through the
 * data-binding runtime. Callers normally reach a concrete subclass through `inflate` rather than
 * constructing one directly.
 */
package app.databinding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dlsj.hojjdt.R;

public abstract class LayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView footerView;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final View dividerView;

    /**
     * Each view argument is supplied by a subclass in a fixed order, and the order must match the
     * layout's view slots or fields get the wrong views.
     */
    public LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView endIcon
        , AppCompatImageView startIcon
        , TextView footerView
        , LottieAnimationView animationView
        , TextView titleView
        , TextView subtitleView
        , View dividerView
    ) {
        // The base class records the binding component, the root view and the number of observed
        // local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.footerView = footerView;
        this.animationView = animationView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dividerView = dividerView;
    }

    @NonNull
    public static LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // `inflateInternal` inflates r36 and asks the registered mapper to build the binding, so
        // the cast holds only while that mapper returns a `LayoutBinding` subclass for this
        // layout.
        return (LayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.r36, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

}
