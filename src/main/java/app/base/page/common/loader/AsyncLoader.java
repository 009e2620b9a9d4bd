package app.base.page.common.loader;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.scroll.frame.PlainBinding;

/** Binding of com.app.host.HostActivity's layout; the first commit names no layout or view of it. */
public abstract class AsyncLoader extends PlainBinding {
    protected AsyncLoader(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
