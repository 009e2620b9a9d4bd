/*
 * Abstract binding for layout b8w that holds its four child views as final fields. inflate returns
 * the concrete ContentLayoutBindingImpl through ViewDataBinding.inflateInternal with the default
 * component.
 */
package app.databinding.feature.content;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dlsj.hojjdt.R;

public abstract class ContentLayoutBinding extends ViewDataBinding {
    // 可见，都是我们布局对应的控件
    @NonNull
    public final AppCompatTextView infoView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final AppCompatImageView deleteView;

    /**
     * The ConstraintLayout argument isn't kept in a field here; the subclass keeps the root as
     * rootLayout instead.
     */
    public ContentLayoutBinding(Object o, View view, int i, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, TextView textView, AppCompatImageView appCompatImageView2) {
        super(o, view, i);
        this.infoView = appCompatTextView;
        this.iconView = appCompatImageView;
        this.nameView = textView;
        this.deleteView = appCompatImageView2;
    }

    @NonNull
    public static ContentLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The cast holds because the mapper for b8w returns a ContentLayoutBindingImpl; if the
        // root tag doesn't match, that mapper throws before anything is returned.
        return (ContentLayoutBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.b8w, root,
                attachToRoot,
                DataBindingUtil.getDefaultComponent()
        );
    }

}
