/*
 * Abstract binding for a layout holding a caption, an icon and a title. The constructor stores the
 * three views passed in by a subclass. inflate builds the au7 layout through the library's
 * inflateInternal with the default binding component and casts the result.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dlsj.hojjdt.R;

public abstract  class ItemTitleBinding extends  ViewDataBinding{
    /** @NonNull */
    @NonNull
    public final android.widget.TextView captionText;
    /** @NonNull */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    /** @NonNull */
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * _localFieldCount goes straight to ViewDataBinding. The views arrive in caption, icon, title
     * order, and subclasses must pass them in that order.
     */
    public ItemTitleBinding(Object  _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView captionText
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captionText = captionText;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
    /** @NonNull */
    @NonNull
    public static  ItemTitleBinding inflate (@NonNull LayoutInflater  inflater, @Nullable ViewGroup  root, boolean  attachToRoot) {
        // The cast holds only if the mapper in use returns an ItemTitleBinding for this layout.
        return (ItemTitleBinding)inflateInternal(inflater, R.layout.au7, root, attachToRoot, DataBindingUtil.getDefaultComponent ());
    }
    
}
