package app.feature.sense.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.ViewModel;

import app.binding.scroll.frame.PlainBinding;

import com.dlsj.hojjdt.R;

/** Binding of layout web_page: the web page with a refresh button shown when loading fails. */
public class WebPageBinding extends PlainBinding {
    public final WebView webView;
    public final View refreshButton;
    private ViewModel viewModel;

    public WebPageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        webView = root.findViewById(R.id.web_page_view);
        refreshButton = root.findViewById(R.id.web_page_refresh);
    }

    public static WebPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new WebPageBinding(null, inflater.inflate(R.layout.web_page, root, attachToRoot));
    }

    public void setViewModel(ViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public ViewModel getViewModel() {
        return viewModel;
    }
}
