/*
 * Concrete binding for the page layout. The constructor gathers the header and list views with
 * mapBindings, hands them to the parent, attaches itself to the root and schedules a first bind.
 * mDirtyFlags ties the other methods together: invalidateAll sets it to 1 and requests a rebind,
 * hasPendingBindings is true while it is nonzero, and executeBindings resets it to 0 without
 * touching the views.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dlsj.hojjdt.R;

/**
 * 处理页面布局:RecyclerPageBindingImpl
 */
public class RecyclerPageBindingImpl extends RecyclerPageBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 receives the view with R.id.lii and slot 2 the view with R.id.bhl. Slot 0 is kept
        // for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lii, 1);
        sViewsWithIds.put(R.id.bhl, 2);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts at -1, so a pending bind is reported from construction onward.
     */
    public long mDirtyFlags = -1L;
    public RecyclerPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 gives room for the root and the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private RecyclerPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes headerText and slot 2 becomes itemList.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) root;
        // The root tag is cleared once mapping is done, then setRootTag records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // 刷新
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings also clears under the same lock.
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
