package app.databinding.base.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.scroll.frame.PlainBinding;

/** Binding that this module's mapper creates for its layout; no screen reads its views. */
public class HeaderBinding extends PlainBinding {
    public HeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
