package app.binding.scroll.frame;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.dlsj.hojjdt.R;

/** Binding of layout h27: the five frames of the weather tab, each holding one child fragment. */
public class ScrollFrameBinding extends PlainBinding {
    public final FrameLayout frameStart;
    public final FrameLayout frameBottom;
    public final FrameLayout frameTop;
    public final FrameLayout frameEnd;
    public final FrameLayout frameLast;

    public ScrollFrameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        frameStart = root.findViewById(R.id.frame_start);
        frameBottom = root.findViewById(R.id.frame_bottom);
        frameTop = root.findViewById(R.id.frame_top);
        frameEnd = root.findViewById(R.id.frame_end);
        frameLast = root.findViewById(R.id.frame_last);
    }
}
