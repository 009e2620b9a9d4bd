/*
 * Abstract base binding for layout nb8 that exposes a single TextView as titleText. Its factories
 * mirror RecyclerListBinding's: the short forms supply DataBindingUtil's default component and
 * delegate to deprecated overloads, which inflate or bind through ViewDataBinding and cast the
 * result.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dlsj.hojjdt.R;

public abstract class TitleTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    /**
     * The int is the count of observed fields the subclass hands to ViewDataBinding.
     */
    public TitleTextBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.titleText = textView;
    }

    public static TitleTextBinding bind(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TitleTextBinding inflateNoParent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (TitleTextBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.nb8, null, false, obj);
    }

    @NonNull
    public static TitleTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With a null viewGroup and z false, the result matches inflateDefault.
        return inflateWithParent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TitleTextBinding inflateDefault(@NonNull LayoutInflater layoutInflater) {
        return inflateNoParent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TitleTextBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (TitleTextBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.nb8, viewGroup, z, obj);
    }

    @Deprecated
    public static TitleTextBinding bindView(@NonNull View view, @Nullable Object obj) {
        // The cast assumes the view was inflated from nb8, so its binding is a TitleTextBinding.
        return (TitleTextBinding) ViewDataBinding.bind(obj, view, R.layout.nb8);
    }
}
