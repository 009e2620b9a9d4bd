/*
 * Concrete binding for R.layout.loading that finds its four views by id and has no variables or
 * observable fields, so it only tracks a dirty flag. The public constructor maps the views into an
 * array. The private constructor then hands them to LoadingBinding, tags the root and schedules a
 * first rebind.
 */
package app.binding.shape;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dlsj.hojjdt.R;

public class LoadingBindingImpl extends LoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // Values are slots in the array returned by mapBindings; the array size of 5 passed below
        // covers the highest slot, 4.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.lottie_view, 1);
        VIEW_ID_MAP.put(R.id.progress_bar, 2);
        VIEW_ID_MAP.put(R.id.message_text, 3);
        VIEW_ID_MAP.put(R.id.group, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so hasPendingBindings reports true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public LoadingBindingImpl(@Nullable DataBindingComponent component, @NonNull View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 5, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public boolean onFieldChange(int fieldId, Object value, int bindingId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts every id without storing the value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private LoadingBindingImpl(DataBindingComponent component, View rootView, Object[] bindingComponents) {
        // Slots follow VIEW_ID_MAP: 1 lottie, 2 progress bar, 4 group, 3 message text, matching
        // LoadingBinding's parameter order; the local field count is 0.
        super(component, rootView, 0, (LottieAnimationView) bindingComponents[1], (ProgressBar) bindingComponents[2], (Group) bindingComponents[4], (AppCompatTextView) bindingComponents[3]);
        this.rootLayout = (ConstraintLayout) rootView;
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
