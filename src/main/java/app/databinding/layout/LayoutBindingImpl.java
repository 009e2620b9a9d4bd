/*
 * Provides the concrete binding for layout r36, which has no variables or expressions.
 * `sViewsWithIds` gives each id-carrying view a slot from 1 to 7. The public constructor lets
 * `mapBindings` fill an 8-slot array, with slot 0 for the root, and hands the slots to the parent
 * in parameter order. `mDirtyFlags` tracks whether a rebind is pending: `invalidateAll` sets it
 * and `executeBindings` clears it without touching any view.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dlsj.hojjdt.R;

public class LayoutBindingImpl extends LayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mh1, 1);
        sViewsWithIds.put(R.id.o4g, 2);
        sViewsWithIds.put(R.id.lyo, 3);
        sViewsWithIds.put(R.id.sad, 4);
        sViewsWithIds.put(R.id.lul, 5);
        sViewsWithIds.put(R.id.hbo, 6);
        sViewsWithIds.put(R.id.nh8, 7);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 covers slots 0 to 7; a smaller count would leave the highest ids without
        // a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered here, with 4 and 7 as the two image views, 6 footer, 3
        // animation, 5 title, 2 subtitle and 1 divider.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) root;
        // The root's tag is cleared once `mapBindings` has finished reading the tree.
        this.mboundView0.setTag(null);
        // `setRootTag` stores this binding on the root so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has no variables to track separately.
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
        // Every variable id is reported as accepted, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass, because there are no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start value is replaced by 0x1 when the constructor calls `invalidateAll`,
     * since field initializers run before the constructor body.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
