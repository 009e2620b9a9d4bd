package app.ui.common.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.scroll.frame.PlainBinding;
import app.feature.sense.web.databinding.ToolbarBinding;

import com.dlsj.hojjdt.R;

/** Binding of layout llc: a title bar above the frame that holds the hosted fragment. */
public class TitleContainerBinding extends PlainBinding {
    public final ToolbarBinding appBar;
    public final View container;

    public TitleContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        appBar = new ToolbarBinding(bindingComponent, root.findViewById(R.id.web_toolbar));
        container = root.findViewById(R.id.title_container);
    }
}
