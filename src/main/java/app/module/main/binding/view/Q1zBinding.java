package app.module.main.binding.view;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.scroll.frame.PlainBinding;

/** Binding that this module's mapper creates for its layout; no screen reads its views. */
public class Q1zBinding extends PlainBinding {
    public Q1zBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
