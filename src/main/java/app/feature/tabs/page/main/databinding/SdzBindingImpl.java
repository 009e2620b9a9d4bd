package app.feature.tabs.page.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.scroll.frame.PlainBinding;

/** Binding that this module's mapper creates for its layout; no screen reads its views. */
public class SdzBindingImpl extends PlainBinding {
    public SdzBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
