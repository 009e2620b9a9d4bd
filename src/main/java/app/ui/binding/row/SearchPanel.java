package app.ui.binding.row;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.main.city.databinding.ActivityBinding;

import com.dlsj.hojjdt.R;

/** The search panel of the city search screen (layout rq5): title bar, input, clear icon and result list. */
public class SearchPanel {
    @NonNull
    public final View root;
    @NonNull
    public final ActivityBinding.NavigationBar llnavigationbar;
    @NonNull
    public final EditText search;
    @NonNull
    public final View searchIcon;
    @NonNull
    public final RecyclerView rvsearch;

    public SearchPanel(@NonNull View root) {
        this.root = root;
        llnavigationbar = new ActivityBinding.NavigationBar(root.findViewById(R.id.search_navigation_bar));
        search = root.findViewById(R.id.search_input);
        searchIcon = root.findViewById(R.id.search_icon);
        rvsearch = root.findViewById(R.id.rvsearch);
    }
}
