/*
 * Gives typed access to the views of a dialog layout with two buttons, two text views and a
 * divider view, and offers static factories for it. The bind overloads wrap a view that is already
 * inflated, while the inflate overloads inflate R.layout.tz5 first. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent() on to the variant that takes one. That variant hands
 * the layout id to ViewDataBinding's bind or inflateInternal, which builds the concrete binding,
 * and casts the result back to this type.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dlsj.hojjdt.R;

public abstract class AbstractButtonDialogBinding extends ViewDataBinding {

    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;

    /**
     * Called by the concrete subclass once it has located the views, so each final field is
     * assigned exactly once, before any caller can read it.
     */
    public AbstractButtonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button firstButton
        , Button secondButton
        , View divider
        , TextView titleText
        , TextView messageText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.divider = divider;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    //bind methods
    public static AbstractButtonDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AbstractButtonDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding built for R.layout.tz5 is a subclass of this type, such as
        // ButtonDialogBinding.
        return (AbstractButtonDialogBinding)bind(component, view, R.layout.tz5);
    }
    //inflate methods
    @NonNull
    public static AbstractButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AbstractButtonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AbstractButtonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToParent false, the inflated root comes back detached, and
        // the caller must add it to a hierarchy itself.
        return (AbstractButtonDialogBinding)inflateInternal(inflater, R.layout.tz5, null, false, component);
    }
    @Deprecated
    @NonNull
    public static AbstractButtonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (AbstractButtonDialogBinding)inflateInternal(inflater, R.layout.tz5, parent, attachToParent, component);
    }

}
