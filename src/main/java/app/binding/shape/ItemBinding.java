/*
 * Data binding class for R.layout.item that exposes five views of that layout as final fields and
 * offers static factories that either inflate the layout or bind an existing view. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package app.binding.shape;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvoro.insetview.StatusBarInsetView;
import com.dlsj.hojjdt.R;

public abstract class ItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final StatusBarInsetView container;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * A subclass calls this with the views it found in the inflated layout; flagCount goes to
     * ViewDataBinding as the number of observable local fields it tracks.
     */
    public ItemBinding(Object bindingComponent, View rootView, int flagCount, StatusBarInsetView container, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatImageView icon, AppCompatButton actionButton) {
        super(bindingComponent, rootView, flagCount);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.icon = icon;
        this.actionButton = actionButton;
    }

    public static ItemBinding bind(@NonNull View rootView) {
        return bindWithComponent(rootView, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBinding inflateLegacy(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the root comes back detached and the
        // caller must add it to a view hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item, null, false, component);
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        return inflateLegacyWithParent(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateLegacy(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBinding inflateLegacyWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object inflaterState) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item, parent, attachToRoot, inflaterState);
    }

    @Deprecated
    public static ItemBinding bindWithComponent(@NonNull View rootView, @Nullable Object component) {
        // ViewDataBinding.bind asks the registered DataBinderMapper for a binding of R.layout.item
        // on this view, and the result is cast to ItemBinding.
        return (ItemBinding) ViewDataBinding.bind(component, rootView, R.layout.item);
    }
}
