/*
 * Concrete binding for an item layout whose root is a ConstraintLayout with two id-mapped child
 * views. The constructor maps the view tree into an array, hands the child views to the
 * superclass, tags the root with this binding and marks it dirty. dirtyFlags then records whether
 * a rebind is pending, and executeBindings just clears it because no variables are bound.
 */
package app.ui.binding.item;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dlsj.hojjdt.R;

public class ItemBindingImpl extends ItemBinding {

    @Nullable
    public static final SparseIntArray idViewMap;

    static {
        idViewMap = new SparseIntArray();
        // Child ids go to slots 1 and 2 of the bindings array; slot 0 is kept for the root view.
        idViewMap.put(R.id.e59, 1);
        idViewMap.put(R.id.sy9, 2);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Any nonzero value means a rebind is pending; the initial -1 is replaced by 1 in
     * invalidateAll during construction.
     */
    public long dirtyFlags = -1L;

    public ItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings fills a 3-element array: index 0 the root, indexes 1 and 2 the views listed
        // in idViewMap.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, idViewMap));
    }

    private ItemBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (AppCompatImageView) objects[1], (AppCompatTextView) objects[2]);
        rootLayout = (ConstraintLayout) objects[0];
        // The root's tag is cleared once mapping is done, and setRootTag then stores this binding
        // on the view so the library can find it later.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        // Guarded by the same lock as executeBindings, which may run later on another pass and
        // reset the flag to 0.
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int indexLocal, Object pLocal, int indexField) {
        return false;
    }

    @Override
    public boolean setVariable(int indexVar, @Nullable Object pObject) {
        // Reports success for every variable id while storing nothing.
        return true;
    }
}
