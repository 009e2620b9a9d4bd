package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.scroll.frame.PlainBinding;

import com.dlsj.hojjdt.R;

/**
 * Binding of com.fenmelin.view.detail.DetailActivity's page: its title text and back button; the first commit names
 * no layout of it.
 */
public class DetailBinding extends PlainBinding {
    public final TextView textView;
    public final ImageView backButton;

    public DetailBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        textView = root.findViewById(R.id.text_view);
        backButton = root.findViewById(R.id.back_button);
    }
}
