package app.ui.mapper.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.calendar.ui.databinding.AppComponent;

/** Binding that this module's mapper creates for its layout e9t: the calendar chart's views. */
public class SecondaryBinding extends AppComponent {
    public SecondaryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
