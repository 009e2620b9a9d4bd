package app.feature.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.scroll.frame.PlainBinding;

/** Binding that this module's mapper creates for its layout; no screen reads its views. */
public class ItemBinding11 extends PlainBinding {
    public ItemBinding11(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
