package app.binding.list.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.binding.scroll.frame.PlainBinding;

import com.dlsj.hojjdt.R;

/** Binding of layout kj3: one day of the forecast list. */
public class ItemForecastBinding extends PlainBinding {
    public final View container;
    public final TextView dateText;
    public final ImageView weatherIcon;
    public final TextView tempText;

    public ItemForecastBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        container = root;
        dateText = root.findViewById(R.id.forecast_date);
        weatherIcon = root.findViewById(R.id.forecast_icon);
        tempText = root.findViewById(R.id.forecast_temp);
    }
}
