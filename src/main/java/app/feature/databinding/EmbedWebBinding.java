package app.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import app.binding.scroll.frame.PlainBinding;

import com.dlsj.hojjdt.R;

/** Binding of layout embed_web: a title bar above the frame that holds the web page fragment. */
public class EmbedWebBinding extends PlainBinding {
    public final Toolbar toolbar;
    public final FrameLayout container;

    public EmbedWebBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.web_toolbar);
        container = root.findViewById(R.id.embed_web_container);
    }

    public static EmbedWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new EmbedWebBinding(null, inflater.inflate(R.layout.embed_web, root, attachToRoot));
    }
}
