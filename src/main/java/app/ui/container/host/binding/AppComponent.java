package app.ui.container.host.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.scroll.frame.PlainBinding;

import com.dlsj.hojjdt.R;

/**
 * Binding of com.fenlatra.ContentHostActivity's page: its header with the title and the close button; the first
 * commit names no layout of it.
 */
public class AppComponent extends PlainBinding {
    public final View header;
    public final TextView titleText;
    public final ImageView closeButton;

    public AppComponent(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        header = root.findViewById(R.id.header);
        titleText = root.findViewById(R.id.title_text);
        closeButton = root.findViewById(R.id.close_button);
    }
}
