/*
 * Builds the concrete row binding by locating the layout's views through VIEW_IDS and handing them
 * to RowBinding. No variables or observable fields are bound, so a rebind only clears the single
 * dirty bit that invalidateAll sets.
 */
package app.binding.row;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dlsj.hojjdt.R;

public class RowBindingImpl extends RowBinding {

    @Nullable
    public static final android.util.SparseIntArray
            VIEW_IDS = new android.util.SparseIntArray();
    static {
        // Each slot number decides which constructor argument the view becomes: slot 3 is passed
        // as textSubtitle and slot 4 as textTitle.
        VIEW_IDS.put(R.id.hmb, 2);
        VIEW_IDS.put(R.id.kyz, 3);
        VIEW_IDS.put(R.id.a2t, 1);
        VIEW_IDS.put(R.id.r7i, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout constraintRoot;

    public long mDirtyFlags = -1L;

    public RowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for five slots, one for the root plus the four ids registered
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    // bindings[0] is the root layout, 1 to 4 are the views listed in VIEW_IDS
    private RowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
        this.constraintRoot = (ConstraintLayout) root;
        this.constraintRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once for the new
        // instance.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any id and value without storing either.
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
            // Only the flag is cleared; with no bound expressions nothing is written to the views,
            // and hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }
}
