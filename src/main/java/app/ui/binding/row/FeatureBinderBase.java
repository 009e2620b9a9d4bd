package app.ui.binding.row;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout vsy, the dialog that LayoutFragment shows: a LinearLayoutCompat root, no variables. */
public abstract class FeatureBinderBase extends ViewDataBinding {
    protected FeatureBinderBase(@Nullable DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
