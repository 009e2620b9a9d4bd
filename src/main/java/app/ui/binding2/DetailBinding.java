/*
 * Concrete binding for the detail layout: it maps the inflated views into slots, then copies the
 * title and subtitle of the current DetailModel into the two TextViews. setDetail and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the object lock and touches the views only when a relevant bit is set. No
 * observable fields are tracked, so changes inside the model reach the screen only when setDetail
 * or invalidateAll runs again.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.StateConstants;
import app.debug.info.BaseSettingsFragment;

public class DetailBinding extends DetailBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the Flow is found by its id, into slot 3; the two TextViews land in slots 1 and 2
        // through the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dlsj.hojjdt.R.id.gry, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public DetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3, enough for the highest index read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.helper.widget.Flow) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) root;
        // Clears the tags that mapBindings used to find these views, leaving them free for other
        // use.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the single full-refresh bit 0x2, so the first
        // executeBindings fills both TextViews.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only the STATE_TWO variable id belongs to this layout; any other id returns false so the
        // caller knows nothing was applied.
        if (StateConstants.STATE_TWO == variableId) {
            setDetail((BaseSettingsFragment.DetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable BaseSettingsFragment.DetailModel detail) {
        this.detail = detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(StateConstants.STATE_TWO);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseSettingsFragment.DetailModel detailModel = detail;
        java.lang.String detailSubtitle = null;
        java.lang.CharSequence detailTitle = null;

        // 0x3 covers the detail bit 0x1 and the full-refresh bit 0x2: after setDetail the flags
        // are 0x1, and 0x1 & 0x3 is non-zero, so the model is read. A null model leaves both
        // strings null, which blanks both TextViews.
        if ((dirtyFlags & 0x3L) != 0) {



                if (detailModel != null) {
                    // read detail.title
                    detailTitle = detailModel.getTitle();
                    // read detail.subtitle
                    detailSubtitle = detailModel.getSubtitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, detailTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, detailSubtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): null
    flag mapping end*/
}
