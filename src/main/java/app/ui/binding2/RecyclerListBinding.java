/*
 * Abstract base binding for layout xg2 that exposes its check box, container and RecyclerView as
 * public final fields. Its static factories inflate or bind that layout. The short forms pass
 * DataBindingUtil's default component to the deprecated overloads, which do the work through
 * ViewDataBinding and cast the result to this type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dlsj.hojjdt.R;

public abstract class RecyclerListBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerListBinding(Object obj, View view, int i, CheckBox checkBox, LinearLayout linearLayout, RecyclerView recyclerView) {
        // The int is the count of observed fields that the subclass hands to ViewDataBinding.
        super(obj, view, i);
        this.checkBox = checkBox;
        this.container = linearLayout;
        this.recyclerView = recyclerView;
    }

    public static RecyclerListBinding bind(@NonNull View view) {
        // The view must be the root of an inflated xg2 layout.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerListBinding inflateNoParent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (RecyclerListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.xg2, null, false, obj);
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When z is true the inflated root is attached to viewGroup; otherwise viewGroup only
        // supplies layout parameters.
        return inflateWithParent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerListBinding inflateDefault(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container.
        return inflateNoParent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerListBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (RecyclerListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.xg2, viewGroup, z, obj);
    }

    @Deprecated
    public static RecyclerListBinding bindView(@NonNull View view, @Nullable Object obj) {
        return (RecyclerListBinding) ViewDataBinding.bind(obj, view, R.layout.xg2);
    }
}
