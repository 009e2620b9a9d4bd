/*
 * Data-binding base class for a list item layout, exposing title and subtitle text views, an icon
 * image view and a divider view as non-null final fields. Each inflate overload resolves to
 * ViewDataBinding.inflateInternal with one layout resource, and each bind overload to
 * ViewDataBinding.bind with that resource, casting the result to this type. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent(), and the overloads that take a
 * component are deprecated.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dlsj.hojjdt.R;

public abstract class ItemBinding extends ViewDataBinding {
    public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.view.View divider
        , android.widget.ImageView icon
        , android.widget.TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
        this.icon = icon;
        this.subtitleText = subtitleText;
    }
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView subtitleText;

    /**
     * The parent supplies layout params for the root view; attachToParent decides whether the
     * inflated view is also added to that parent.
     */
    public static @NonNull ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static @NonNull ItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @NonNull ItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return (ItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.od8, null, false, _bindingComponent);
    }

    @Deprecated
    public static @NonNull ItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (ItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.od8, root, attachToRoot, _bindingComponent);
    }

    public static ItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBinding bind(@NonNull android.view.View view,
            @Nullable Object _bindingComponent) {
        // The library checks the view's layout tag against this resource before building the
        // binding, so only views from this layout bind.
        return (ItemBinding)bind(_bindingComponent, view, R.layout.od8);
    }

}
