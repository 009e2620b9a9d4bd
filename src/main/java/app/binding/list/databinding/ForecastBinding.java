package app.binding.list.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.scroll.frame.PlainBinding;

import com.dlsj.hojjdt.R;

/** Binding of layout qyq: the daily forecast list. */
public class ForecastBinding extends PlainBinding {
    public final RecyclerView recyclerView;

    public ForecastBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        recyclerView = root.findViewById(R.id.forecast_list);
    }
}
