/*
 * Concrete binding for the header layout. It has no variables or observed fields, so it only
 * tracks whether a rebind is pending. The public constructor walks the view tree once with
 * mapBindings, and the private one casts the views it found into the base class fields.
 * invalidateAll sets the dirty flag and requests a rebind, executeBindings clears the flag, and
 * hasPendingBindings reports it.
 */
package app.databinding.layout2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dlsj.hojjdt.R;

public class HeaderBinding extends HeaderBaseBinding  {

    /**
     * Maps view ids to slots 1 to 3 of the array that mapBindings returns; the root is taken
     * directly, and the array size passed is 4.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vf5, 1);
        sViewsWithIds.put(R.id.c1, 2);
        sViewsWithIds.put(R.id.lt2, 3);
    }

    public HeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private HeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (R.id.vf5) becomes titleView, slot 2 iconView, slot 3 subtitleView, and the root
        // itself is cast to rootLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The root's own tag is cleared first, then setRootTag records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since no variable has a flag of its own.
                mDirtyFlags = 0x1L;
        }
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

    /**
     * Nothing is bound to the views, so a rebind only resets the dirty flag.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
