package app.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dlsj.hojjdt.R;

public abstract class ItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView colView;
    @NonNull
    public final TextView pwkView;    @NonNull
    public final LinearLayoutCompat rootLayout;

    public ItemLayoutBinding(Object tag, View root, int localFieldCount, TextView colView, TextView pwkView, LinearLayoutCompat rootLayout) {
        super(tag, root, localFieldCount);
        this.colView = colView;
        this.pwkView = pwkView;
        this.rootLayout = rootLayout;
    }

    public static ItemLayoutBinding bindView(@NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLayoutBinding inflateLegacy(@NonNull LayoutInflater layoutInflater, @Nullable Object tag) {
        return (ItemLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.eek, null, false, tag);
    }

    @NonNull
    public static ItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                            boolean attachToRoot) {
        return inflateWithComponent(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLayoutBinding inflateDefault(@NonNull LayoutInflater layoutInflater) {
        return inflateLegacy(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLayoutBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                                        boolean attachToRoot, @Nullable Object tag
    ) {
        return (ItemLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.eek, viewGroup, attachToRoot, tag);
    }

    @Deprecated
    public static ItemLayoutBinding bindWithComponent(@NonNull View root, @Nullable Object tag) {
        return (ItemLayoutBinding) ViewDataBinding.bind(tag, root, R.layout.eek);
    }
}
