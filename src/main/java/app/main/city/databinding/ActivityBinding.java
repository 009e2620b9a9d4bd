package app.main.city.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.scroll.frame.PlainBinding;
import app.ui.binding.row.SearchPanel;

import com.dlsj.hojjdt.R;

/** Binding of layout rq5, the city search screen: its title bar, city list, search box, locate button and search panel. */
public abstract class ActivityBinding extends PlainBinding {
    @NonNull
    public final NavigationBar llnavigationbar;
    @NonNull
    public final RecyclerView rv1;
    @NonNull
    public final SearchPanel search;
    @NonNull
    public final View viewClickableArea;
    @NonNull
    public final View retry;

    protected ActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        llnavigationbar = new NavigationBar(root.findViewById(R.id.llnavigationbar));
        rv1 = root.findViewById(R.id.rv1);
        search = new SearchPanel(root.findViewById(R.id.search_panel));
        viewClickableArea = root.findViewById(R.id.view_clickable_area);
        retry = root.findViewById(R.id.retry);
    }

    /** The title bar (layout city_navigation_bar): back button and title. */
    public static class NavigationBar {
        @NonNull
        public final View root;
        @NonNull
        public final ImageView ivleft2;
        @NonNull
        public final TextView tvtitle;

        public NavigationBar(@NonNull View root) {
            this.root = root;
            ivleft2 = root.findViewById(R.id.ivleft2);
            tvtitle = root.findViewById(R.id.tvtitle);
        }
    }
}
