/*
 * Gives typed access to the image view and text view of one layout, with static factories that
 * either wrap an existing view (bind) or inflate R.layout.a1v first (inflate). Each overload
 * without a component forwards DataBindingUtil.getDefaultComponent() to its component-taking
 * variant. That variant passes the layout id to ViewDataBinding's bind or inflateInternal and
 * casts the built binding back to this type.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dlsj.hojjdt.R;

public abstract class AbstractImageTextItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;

    /**
     * The shown subclass passes 0 for _localFieldCount, which matches its onFieldChange that never
     * reports a change.
     */
    public AbstractImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView label
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    //bind methods
    public static AbstractImageTextItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AbstractImageTextItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding built for R.layout.a1v extends this class, as
        // ImageTextItemBinding does.
        return (AbstractImageTextItemBinding)bind(component, view, R.layout.a1v);
    }
    //inflate methods
    @NonNull
    public static AbstractImageTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AbstractImageTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AbstractImageTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (AbstractImageTextItemBinding)inflateInternal(inflater, R.layout.a1v, null, false, component);
    }
    @Deprecated
    @NonNull
    public static AbstractImageTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (AbstractImageTextItemBinding)inflateInternal(inflater, R.layout.a1v, parent, attachToParent, component);
    }

}
