package app.feature.sense.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import app.binding.scroll.frame.PlainBinding;

import com.dlsj.hojjdt.R;

/** Binding of layout web_toolbar: the title bar above a web page. */
public class ToolbarBinding extends PlainBinding {
    public final Toolbar toolbar;

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.web_toolbar);
    }

    public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new ToolbarBinding(null, inflater.inflate(R.layout.web_toolbar, root, attachToRoot));
    }
}
