package app.binding.mapper5.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.scroll.frame.PlainBinding;

import com.dlsj.hojjdt.R;

/** Binding of layout k47: the more/options page, a frame for an embedded page above the option list. */
public class FragmentOptionsBinding extends PlainBinding {
    public final FrameLayout container;
    public final RecyclerView recyclerView;

    public FragmentOptionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        container = root.findViewById(R.id.options_container);
        recyclerView = root.findViewById(R.id.options_list);
    }
}
