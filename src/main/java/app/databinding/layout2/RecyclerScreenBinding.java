/*
 * Concrete binding for the recycler screen layout. It has no variables, so its only state is a
 * dirty flag. The public constructor finds the tagged views once with mapBindings, and the private
 * one casts them into the base constructor and keeps the root as mboundView0. invalidateAll marks
 * the binding dirty and asks for a rebind; executeBindings then clears the mark, which is what
 * hasPendingBindings checks.
 */
package app.databinding.layout2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dlsj.hojjdt.R;

public class RecyclerScreenBinding extends RecyclerScreenBaseBinding  {

    /**
     * R.id.djy goes to slot 1 (headerView), R.id.ltn to slot 2 (emptyView) and R.id.mtk to slot 3
     * (recyclerView); the array size 4 leaves slot 0 unused here.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.djy, 1);
        sViewsWithIds.put(R.id.ltn, 2);
        sViewsWithIds.put(R.id.mtk, 3);
    }
    /**
     * The root view, cast directly from root rather than taken from the bindings array.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public RecyclerScreenBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private RecyclerScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) root;
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks that a rebind is pending.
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

    @Override
    public void executeBindings() {
        // Nothing is bound to the views, so executing the bindings only resets the flag, and
        // hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
