/*
 * Declares the binding type for one row layout and exposes two of its text views as public fields
 * that callers reach directly after inflating.
 */
package app.binding.row;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dlsj.hojjdt.R;

public abstract class RowBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView textSubtitle;
    @NonNull
    public final TextView textTitle;

    // The last two text views are accepted but not kept as fields.
    public RowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textSubtitle, TextView textTitle, TextView thirdText, TextView fourthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
    }

    @NonNull
    public static RowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.k3m through the default binding component; the cast requires that the
        // mapper registered for that layout returns a RowBinding subclass.
        return (RowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.k3m, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
