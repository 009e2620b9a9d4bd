/*
 * Concrete binding for layout vx4: it maps the inflated views into slots and keeps the subtitle
 * TextView showing the current title. setTitle and invalidateAll set dirty bits and request a
 * rebind. executeBindings snapshots and clears the bits under the lock and writes the text when a
 * relevant bit is set. setItem only stores its value, so item changes never schedule a rebind.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.StateConstants;
import app.debug.info.ThemeViewModel;

public class ListItemBinding extends ListItemBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The RecyclerView, inner ConstraintLayout and Flow are found by id into slots 2, 3 and 4;
        // the subtitle TextView comes from slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dlsj.hojjdt.R.id.etx, 2);
        sViewsWithIds.put(com.dlsj.hojjdt.R.id.upg, 3);
        sViewsWithIds.put(com.dlsj.hojjdt.R.id.sjg, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ListItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) root;
        this.rootLayout.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit; bit 0x1 is never set or read by this class.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // STATE_FIVE and STATE_FOUR are the two variable ids this layout accepts; any other id
        // returns false.
        if (StateConstants.STATE_FIVE == variableId) {
            setItem((ThemeViewModel) variable);
        }
        else if (StateConstants.STATE_FOUR == variableId) {
            setTitle((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ThemeViewModel item) {
        this.item = item;
    }
    @Override
    public void setTitle(@Nullable java.lang.CharSequence title) {
        this.title = title;
        // Locking matches executeBindings, which reads and zeroes the flags in one step, so a bit
        // set during a rebind is kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(StateConstants.STATE_FOUR);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence title = this.title;
        // 0x6 joins the title bit 0x2 and the full-refresh bit 0x4: after setTitle the flags are
        // 0x2, 0x2 & 0x6 is 2, so the text is written. A null title clears the TextView.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
