/*
 * Concrete binding for the image-and-text layout. mapBindings finds the two views by id and the
 * parent stores them. The root's tag is reset and the root is registered before invalidateAll
 * schedules a first pass. It handles no variables or observed fields, so its only state is the
 * dirty flag, which executeBindings clears.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dlsj.hojjdt.R;

public class ImageTextItemBinding extends AbstractImageTextItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    @Nullable
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        // Indices 1 and 2 are slots of the array that mapBindings returns, which is sized 3 so
        // that index 2 fits.
        VIEW_ID_MAP.put(R.id.a4q, 1);
        VIEW_ID_MAP.put(R.id.tmg, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ImageTextItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }
    private ImageTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (R.id.a4q) becomes icon and slot 2 (R.id.tmg) becomes label, and each cast fails
        // if the layout puts another view type at that id.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) root;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 0x1 before requestRebind keeps hasPendingBindings true until
                // executeBindings runs.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
