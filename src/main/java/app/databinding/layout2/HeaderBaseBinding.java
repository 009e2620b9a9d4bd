/*
 * Declares the typed view references for the header layout and inflates that layout through the
 * data binding framework. Subclasses pass the four views to the constructor. inflate goes through
 * inflateInternal with the default component, so the framework chooses the concrete binding for
 * R.layout.hwo.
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

public abstract class HeaderBaseBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final android.widget.TextView subtitleView;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The views are kept in final fields, so
     * they can't be replaced after construction.
     */
    public HeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.appcompat.widget.LinearLayoutCompat rootLayout
        , androidx.appcompat.widget.AppCompatImageView iconView
        , android.widget.TextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }
    /**
     * attachToRoot follows LayoutInflater rules: when it is false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static HeaderBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<HeaderBaseBinding>inflateInternal(inflater, R.layout.hwo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
