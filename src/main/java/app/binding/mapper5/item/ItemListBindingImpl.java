package app.binding.mapper5.item;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.mapper5.databinding.FragmentOptionsBinding;

/** The binding that this package's mapper creates for layout k47. */
public class ItemListBindingImpl extends FragmentOptionsBinding {
    public ItemListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
