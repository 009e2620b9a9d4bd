package app.feature.page.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.scroll.frame.PlainBinding;

/** Binding that this module's mapper creates for its layout; no screen reads its views. */
public class FirstLayoutBinding extends PlainBinding {
    public FirstLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
