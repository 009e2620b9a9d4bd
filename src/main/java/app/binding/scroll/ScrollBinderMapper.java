package app.binding.scroll;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.list.databinding.ForecastBinding;
import app.binding.list.databinding.ItemForecastBinding;
import app.binding.scroll.frame.ScrollFrameBinding;

import com.dlsj.hojjdt.R;

/** Mapper of the weather tab's layouts (the frames h27, the daily list qyq and its item kj3) the titled fragment host llc and the message dialog's rows k3m, listed by the app's mapper. */
public class ScrollBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.h27) return new ScrollFrameBinding(component, view);
        if (layoutId == R.layout.qyq) return new ForecastBinding(component, view);
        if (layoutId == R.layout.kj3) return new ItemForecastBinding(component, view);
        if (layoutId == R.layout.llc) return new app.ui.common.binding.TitleContainerBinding(component, view);
        if (layoutId == R.layout.k3m) return new app.binding.row.RowBindingImpl(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
