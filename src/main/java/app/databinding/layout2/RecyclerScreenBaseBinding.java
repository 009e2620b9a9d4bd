/*
 * Declares the typed view reference for the recycler screen layout and inflates it through the
 * data binding framework with the default component. Only the RecyclerView is stored as a field;
 * the constructor receives the other two views but keeps neither.
 */
package app.databinding.layout2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dlsj.hojjdt.R;

public abstract class RecyclerScreenBaseBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The parameter order is emptyView, headerView, recyclerView, and the subclass fills them from
     * binding slots 2, 1 and 3.
     */
    public RecyclerScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView emptyView
        , androidx.constraintlayout.widget.ConstraintLayout headerView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    /**
     * attachToRoot follows LayoutInflater rules: when false, root only supplies layout parameters.
     */
    @NonNull
    public static RecyclerScreenBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RecyclerScreenBaseBinding>inflateInternal(inflater, R.layout.zk5, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
