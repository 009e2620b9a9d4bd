package app.ui.binding.row;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.main.city.databinding.ActivityBinding;

/** Binding that this module's mapper creates for layout rq5: the city search screen's {@link ActivityBinding}. */
public class ItemPrimaryBinding extends ActivityBinding {
    public ItemPrimaryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
