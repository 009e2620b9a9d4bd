/*
 * Concrete binding for layout b8w with no variables or expressions. Its constructors resolve the
 * child views once through mapBindings. dirtyFlags is the only state, guarded by synchronized
 * blocks: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package app.databinding.feature.content;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dlsj.hojjdt.R;

// 布局 b8w 的数据绑定实现类
public class ContentLayoutBindingImpl extends ContentLayoutBinding {

    /**
     * Maps each child view id to its slot in the array that mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray MAP_VIEW_ID;

    static {
        MAP_VIEW_ID = new SparseIntArray();
        MAP_VIEW_ID.put(R.id.wd3, 1);
        MAP_VIEW_ID.put(R.id.blb, 2);
        MAP_VIEW_ID.put(R.id.zeg, 3);
        MAP_VIEW_ID.put(R.id.n0r, 4);
        MAP_VIEW_ID.put(R.id.lt2, 5);
    }

    public long dirtyFlags;

    @NonNull
    public final ConstraintLayout rootLayout;

    public ContentLayoutBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Size 6 covers slot 0 plus slots 1–5 from MAP_VIEW_ID.
        this(component, view, mapBindings(component, view, 6, null, MAP_VIEW_ID));
    }

    // 视图只查找一次，按 MAP_VIEW_ID 的下标取出各控件
    private ContentLayoutBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // These indices must match MAP_VIEW_ID: for example, slot 2 (zeg) becomes infoView. If the
        // indices and the map drift apart, the casts fail with ClassCastException.
        super(component, view, 0,
                (AppCompatTextView) bindings[2],
                (ConstraintLayout) bindings[1],
                (AppCompatImageView) bindings[3],
                (TextView) bindings[5],
                (AppCompatImageView) bindings[4]
        );

        // Starts fully dirty; invalidateAll below then sets it to 1.
        this.dirtyFlags = -1L;

        this.rootLayout = (ConstraintLayout) view;
        // setRootTag then attaches this binding to the root view so that DataBindingUtil can find
        // it.
        this.rootLayout.setTag(null);

        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only clears the pending state.
            this.dirtyFlags = 0L;
        }
    }

    /**
     * @return 是否还有待执行的绑定
     * @see #executeBindings()
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between an invalidateAll call and the next executeBindings.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind so that the scheduled rebind sees pending work.
            dirtyFlags = 1L;
        }
        // 请求重新执行绑定
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Stores nothing and returns true for any id and value.
        return true;
    }
}
