/*
 * Data binding class for R.layout.loading that holds the Lottie animation, progress bar, message
 * text and constraint Group of that layout as final fields. Static factories either inflate the
 * layout through ViewDataBinding.inflateInternal or bind an existing view through
 * ViewDataBinding.bind. When no component is given, they use
 * DataBindingUtil.getDefaultComponent().
 */
package app.binding.shape;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dlsj.hojjdt.R;

public abstract class LoadingBinding extends ViewDataBinding {
    @NonNull
    public final Group group;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * Subclasses supply the views in this parameter order, which differs from the field
     * declaration order; flagCount is the number of observable local fields for ViewDataBinding.
     */
    public LoadingBinding(Object bindingComponent, View rootView, int flagCount, LottieAnimationView lottieView, ProgressBar progressBar, Group group, AppCompatTextView messageText) {
        super(bindingComponent, rootView, flagCount);
        this.lottieView = lottieView;
        this.progressBar = progressBar;
        this.group = group;
        this.messageText = messageText;
    }

    public static LoadingBinding bind(@NonNull View rootView) {
        return bindWithComponent(rootView, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoadingBinding inflateLegacy(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the root unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.loading, null, false, component);
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        return inflateLegacyWithParent(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoadingBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateLegacy(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoadingBinding inflateLegacyWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object inflaterState) {
        // With a non-null parent and attachToRoot true, the inflated layout is added to parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.loading, parent, attachToRoot, inflaterState);
    }

    @Deprecated
    public static LoadingBinding bindWithComponent(@NonNull View rootView, @Nullable Object component) {
        // Lookup goes through the registered DataBinderMapper for R.layout.loading, and the cast
        // expects that mapper to yield a LoadingBinding.
        return (LoadingBinding) ViewDataBinding.bind(component, rootView, R.layout.loading);
    }
}
