/*
 * Concrete binding for layout pgq, with no variables and no observed fields. The constructor maps
 * the view tree with sViewsWithIds and passes slot 1 to the parent as the TabPagerLayout. It then
 * clears the root's tag and schedules a first rebind. A single dirty bit records whether that
 * rebind is still pending.
 */
package app.ui.binding.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dlsj.hojjdt.R;

public class SingleViewBindingImpl extends SingleViewBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		// Slot 1 must match the bindings[1] read in the private constructor; mapBindings is sized
		// 2 so that index exists.
		sViewsWithIds.put(R.id.bto, 1);
	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	public SingleViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	private SingleViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (com.fenmelin.view.TabPagerLayout) bindings[1]
			);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) root;
		// The root tag is cleared after mapping, whereas PageLayoutBindingImpl writes a string tag
		// at the same step.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		// requestRebind schedules executeBindings, which only resets the flag because the layout
		// has no bound expressions.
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
				// Returns true for any variableId, so a caller cannot tell an unknown variable
				// from an accepted one.
				return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so no field change ever triggers a rebind.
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
