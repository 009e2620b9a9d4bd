package app.databinding.mapper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.scroll.frame.PlainBinding;

/** Binding that this module's mapper creates for its layout; no screen reads its views. */
public class CacheDao extends PlainBinding {
    public CacheDao(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
