/*
 * Declares an abstract data-binding type for one item layout, plus a static helper that inflates
 * that layout through the library's default binding component so the registered mapper can pick
 * the concrete subclass.
 */
package app.ui.binding.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dlsj.hojjdt.R;

public abstract class ItemBaseBinding extends ViewDataBinding {


    public ItemBaseBinding(Object component, View view, int flag, AppCompatImageView aciv, AppCompatTextView atv) {
        super(component, view, flag);
    }

    @NonNull
    public static ItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup
            , boolean isAttached) {

        // The library's mapper builds the concrete binding for this layout; the cast only holds if
        // that mapper returns a subclass of this type.
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (ItemBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.llt, viewGroup, isAttached, component);
    }
}
