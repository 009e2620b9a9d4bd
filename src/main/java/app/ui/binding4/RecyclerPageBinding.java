/*
 * Abstract binding for a page with a header text and a list. The constructor keeps the two views
 * given by a subclass. inflate builds the foq layout through inflateInternal with the default
 * binding component.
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

public abstract  class RecyclerPageBinding extends  ViewDataBinding{
    /** @NonNull */
    @NonNull
    public final android.widget.TextView headerText;
    /** @NonNull */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;
    /**
     * Views arrive header first, then list, and subclasses must pass them in that order.
     */
    public RecyclerPageBinding(Object  _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView headerText
        , androidx.recyclerview.widget.RecyclerView itemList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.itemList = itemList;
    }
    /** @NonNull */
    @NonNull
    public static  RecyclerPageBinding inflate (@NonNull LayoutInflater  inflater, @Nullable ViewGroup  root, boolean  attachToRoot) {
        // The cast holds only if the mapper in use returns a RecyclerPageBinding for this layout.
        return (RecyclerPageBinding)inflateInternal(inflater, R.layout.foq, root, attachToRoot, DataBindingUtil.getDefaultComponent ());
    }
    
}
