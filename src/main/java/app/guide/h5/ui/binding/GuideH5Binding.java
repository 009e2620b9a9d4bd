package app.guide.h5.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;

import app.binding.scroll.frame.PlainBinding;

import com.dlsj.hojjdt.R;

/** Binding of layout g31: the guide/map tab's web page. */
public class GuideH5Binding extends PlainBinding {
    public final WebView wbContent;

    public GuideH5Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        wbContent = root.findViewById(R.id.guide_web);
    }
}
