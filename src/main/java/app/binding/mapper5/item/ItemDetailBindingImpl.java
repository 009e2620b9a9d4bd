package app.binding.mapper5.item;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.scroll.frame.PlainBinding;

/** The binding that this package's mapper creates for layout qgw, one option row; its provider looks its views up. */
public class ItemDetailBindingImpl extends PlainBinding {
    public ItemDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
