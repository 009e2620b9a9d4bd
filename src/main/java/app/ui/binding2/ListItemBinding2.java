/*
 * Binding for a list-item layout with no variables. It only finds a RecyclerView, a LinearLayout
 * and a CheckBox by id and exposes them through RecyclerListBinding. Its pending flag exists to
 * satisfy ViewDataBinding, and executeBindings clears it without touching any view.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dlsj.hojjdt.R;

public class ListItemBinding2 extends RecyclerListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * -1 marks the binding dirty until the constructor's invalidateAll sets the single bit 1.
     */
    private long pendingFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The base is given 0 observed fields, so no field change is ever handled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Reports every variable id as handled and ignores the value.
        return true;
    }

    public ListItemBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Four slots: 1 the RecyclerView, 2 the LinearLayout and 3 the CheckBox, matching the casts
        // below; the root is the view itself.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includedLayouts, viewIdMap));
    }

    private ListItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (CheckBox) objArr[3], (LinearLayout) objArr[2], (RecyclerView) objArr[1]);
        this.rootLayout = (ConstraintLayout) view;
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Each id is looked up in the inflated view to fill the slot given here.
        sparseIntArray.put(R.id.v7d, 1);
        viewIdMap.put(R.id.g_n, 2);
        viewIdMap.put(R.id.ajg, 3);
    }
}
