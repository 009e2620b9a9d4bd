/*
 * Binds a dialog layout to a ThemeViewModel. A check box mirrors the view model's theme LiveData
 * in both directions. The first button and the title text go through ControlClickListener into
 * onClick2, and the second button opens the theme dialog through a cached ClickHandler. Changes
 * are kept as bits in pendingFlags under the object lock: 1 means the LiveData value changed, 2
 * means a new item was set, and 4 means everything was invalidated. executeBindings takes and
 * clears those bits in one step, then updates only the views each bit affects.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.core.StateConstants;
import app.ui.click.ControlClickCallback;
import app.ui.click.ControlClickListener;
import app.debug.info.ThemeViewModel;

import com.dlsj.hojjdt.R;

public class ControlPanelBinding extends DialogBinding implements ControlClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Built in the constructor and handed to the check box on each full rebind, so user toggles
     * reach the LiveData.
     */
    private InverseBindingListener checkBoxandroidCheckedAttrChanged;
    private ClickHandler clickHandler;
    @Nullable
    private final View.OnClickListener firstClickListener;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to 4.
     */
    private long pendingFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener secondClickListener;

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the theme LiveData registered in executeBindings; no other field is
        // observed.
        if (i != 0) {
            return false;
        }
        return onDataChanged((MutableLiveData) obj, i2);
    }

    private boolean onDataChanged(MutableLiveData<Boolean> mutableLiveData, int i) {
        // Only the STATE_ZERO id counts as a value change; it sets bit 1 so the next pass re-reads
        // the check state without rewiring listeners.
        if (i != StateConstants.STATE_ZERO) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        ClickHandler clickHandler;
        boolean z = false;
        synchronized (this) {
            // Reading and clearing under one lock keeps a change flagged during the pass for the
            // next pass instead of losing it.
            j = this.pendingFlags;
            this.pendingFlags = 0;
        }
        ThemeViewModel themeViewModel = this.item;
        // Any of the three bits means the check state may differ; for example, flags 2 give 7 & 2
        // = 2, so the LiveData is re-registered and re-read.
        long j2 = 7 & j;
        if (j2 != 0) {
            LiveData<Boolean> checkedState = themeViewModel != null ? themeViewModel.getThemeLiveData() : null;
            // Registering under id 0 moves observation to the current item's LiveData, or drops it
            // when the item or LiveData is null.
            updateLiveDataRegistration(0, checkedState);
            // A null item, LiveData or value unboxes to false, so the box shows unchecked.
            z = safeUnbox(checkedState != null ? checkedState.getValue() : null);
            // The handler is rebuilt only for a new item or a full rebind (bits 2 or 4); a bare
            // LiveData change skips the second button below and leaves its listener alone.
            if ((j & 6) != 0 && themeViewModel != null) {
                ClickHandler clickHandler2 = this.clickHandler;
                if (clickHandler2 == null) {
                    clickHandler2 = new ClickHandler();
                    this.clickHandler = clickHandler2;
                }
                clickHandler = clickHandler2.withViewModel(themeViewModel);
            } else {
                clickHandler = null;
            }
        } else {
            clickHandler = null;
        }
        if (j2 != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, z);
        }
        // Only a full rebind attaches these; onClick2 and the inverse listener read item when they
        // fire, so a new item needs no rewiring.
        if ((4 & j) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.checkBoxandroidCheckedAttrChanged);
            // The first button gets callback id 2 and the title text gets id 1; onClick2 maps each
            // id to its action.
            this.firstButton.setOnClickListener(this.secondClickListener);
            this.titleText.setOnClickListener(this.firstClickListener);
        }
        if ((6 & j) != 0) {
            // With no item the handler is null, which clears the second button's listener.
            this.secondButton.setOnClickListener(clickHandler);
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
            // Assigning replaces any pending bits with 4, and the checks in executeBindings treat
            // 4 as requiring every update.
            this.pendingFlags = 4;
        }
        requestRebind();
    }

    @Override // app.ui.click.ControlClickCallback
    public final void onClick2(int i, View view) {
        if (i != 1) {
            if (i == 2) {
                ThemeViewModel themeViewModel = this.item;
                boolean z = themeViewModel != null;
                if (z) {
                    themeViewModel.syncTheme();
                    return;
                }
                return;
            }
            return;
        }
        ThemeViewModel themeViewModel2 = this.item;
        boolean z2 = themeViewModel2 != null;
        if (z2) {
            themeViewModel2.startSession();
        }
    }

    @Override // app.ui.binding2.DialogBinding
    public void setItem(@Nullable ThemeViewModel themeViewModel) {
        this.item = themeViewModel;
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        notifyPropertyChanged(StateConstants.STATE_FIVE);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // STATE_FIVE is the only variable id accepted; a value that is not a ThemeViewModel fails
        // the cast.
        if (StateConstants.STATE_FIVE != i) {
            return false;
        }
        setItem((ThemeViewModel) obj);
        return true;
    }

    public ControlPanelBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, includedLayouts, viewIdMap));
    }

    private ControlPanelBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 is the count of observed fields, matching the single LiveData registered under id
        // 0.
        super(dataBindingComponent, view, 1, (RecyclerView) objArr[5], (CheckBox) objArr[2], (Button) objArr[3], (Button) objArr[4], (Flow) objArr[7], (ConstraintLayout) objArr[6], (TextView) objArr[1]);
        // Writes the check box state back into the view model
        this.checkBoxandroidCheckedAttrChanged = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                boolean isChecked = ControlPanelBinding.this.checkBox.isChecked();
                ThemeViewModel themeViewModel = ControlPanelBinding.this.item;
                if (themeViewModel != null) {
                    MutableLiveData<Boolean> checkedState = themeViewModel.getThemeLiveData();
                    if (checkedState != null) {
                        checkedState.setValue(Boolean.valueOf(isChecked));
                    }
                }
            }
        };
        this.rootLayout = (ConstraintLayout) view;
        this.rootLayout.setTag(null);
        this.checkBox.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // Listeners are created after the views are assigned; invalidateAll then schedules the
        // first pass that attaches them.
        this.firstClickListener = new ControlClickListener(this, 1);
        this.secondClickListener = new ControlClickListener(this, 2);
        invalidateAll();
    }

    static {
        // These three ids fill slots 5, 6 and 7, which the private constructor casts to
        // RecyclerView, ConstraintLayout and Flow.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.etx, 5);
        viewIdMap.put(R.id.upg, 6);
        viewIdMap.put(R.id.sjg, 7);
    }

    public static class ClickHandler implements View.OnClickListener {
        private ThemeViewModel viewModel;

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            this.viewModel.showThemeDialog(view);
        }

        /**
         * Returns null for a null model so the result can go straight to setOnClickListener;
         * otherwise returns this so one instance is reused.
         */
        public ClickHandler withViewModel(ThemeViewModel themeViewModel) {
            this.viewModel = themeViewModel;
            if (themeViewModel == null) {
                return null;
            }
            return this;
        }
    }
}
