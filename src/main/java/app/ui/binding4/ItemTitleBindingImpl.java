/*
 * Concrete binding for the title item layout. The public constructor collects the views with
 * mapBindings, passes them to the abstract parent, tags the root and marks the binding dirty.
 * mDirtyFlags is the shared state: invalidateAll sets it and requests a rebind, hasPendingBindings
 * reports it, and executeBindings clears it without updating any view.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dlsj.hojjdt.R;

public class ItemTitleBindingImpl extends ItemTitleBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array, with slot 0 kept for the root. For
        // example, the view with R.id.title lands in slot 2 and becomes titleText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.c1, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.oo4, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts at -1, so the binding reads as pending even before the constructor's invalidateAll
     * sets it to 1.
     */
    public long mDirtyFlags = -1L;
    public ItemTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers the root in slot 0 plus the three mapped views in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered for the parent: slot 3 becomes captionText, slot 1 iconImage and
        // slot 2 titleText.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) root;
        // The root's tag is cleared once mapping is done. setRootTag then records this binding on
        // the root view, where the library looks it up.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // 刷新
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // mDirtyFlags is written and read only under the lock on this, the same lock that
        // executeBindings takes when it clears the flags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // 刷新
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
