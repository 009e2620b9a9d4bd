/*
 * Resolves data binding classes for two layouts and chains to other mappers. A layout id is first
 * translated through LAYOUT_IDS into a small code. The root view's tag, compared against decoded
 * strings, then picks the binding class, and a missing or mismatched tag throws. LayoutIds maps
 * tag strings back to layout ids and BrIds maps binding ids to names. The multi-view overload
 * never builds a binding.
 */
package app.main.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.databinding.base.LayoutBinderMapper;
import app.binding.shape.LoadingBindingImpl;
import app.binding.shape.ShapeBackgroundBinding;
import app.feature.dialog.LayoutDataBinderMapper;
import com.strings.codec.util.StringDecoder;
import com.dlsj.hojjdt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_VERSION_ONE = 1;
    private static final int LAYOUT_VERSION_TWO = 2;

    /**
     * Maps layout resource ids to the switch codes used in getDataBinder; ids not present read
     * back as 0.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

    static {
        LAYOUT_IDS.put(R.layout.loading, LAYOUT_VERSION_ONE);
        LAYOUT_IDS.put(R.layout.item, LAYOUT_VERSION_TWO);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The data binding runtime combines these mappers with this one; twelve entries are added,
        // matching the initial capacity.
        List<DataBinderMapper> dependencies = new ArrayList<>(12);
        dependencies.add(new DataBinderMapperImpl());
        dependencies.add(new app.binding.base.BaseDataBinderMapper());
        dependencies.add(new app.binding.base.BaseDataBinderMapper());
        dependencies.add(new app.binding.base.BaseDataBinderMapper());
        dependencies.add(new app.binding.base.BaseDataBinderMapper());
        dependencies.add(new app.binding.base.BaseDataBinderMapper());
        dependencies.add(new app.binding.base.BaseDataBinderMapper());
        dependencies.add(new LayoutBinderMapper());
        dependencies.add(new LayoutDataBinderMapper());
        dependencies.add(new app.binding.base.BaseDataBinderMapper());
        dependencies.add(new app.binding.base.BaseDataBinderMapper());
        dependencies.add(new app.binding.base.BaseDataBinderMapper());
        return dependencies;
    }

    @Override
    public String convertBrIdToString(int brId) {
        // SparseArray.get yields null for any id outside 0 to 3.
        return BrIds.BR_NAMES.get(brId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.item gives 2, while an unregistered layout gives the default 0 and
        // falls through to return null.
        int viewId = LAYOUT_IDS.get(layoutId);

        if (viewId > 0) {
            Object value = view.getTag();
            if (value != null) {
                switch (viewId) {
                    case LAYOUT_VERSION_ONE:
                        // Only a root whose tag equals this decoded string gets a
                        // LoadingBindingImpl.
                        if (app.util.codec.strings.StringDecoder.decode(new byte[]{}, 249).equals(value)) {
                            return new LoadingBindingImpl(bindingComponent, view);
                        }
                        StringBuilder workingStringBuilder = new StringBuilder();
                        // A non-null tag that does not match is rejected; TextHelper builds the
                        // exception message using the tag value.
                        String message = ad.text.format.TextHelper.appendObjectAndGet(new byte[]{}, 72, workingStringBuilder, value);
                        throw new IllegalArgumentException(message);
                    case LAYOUT_VERSION_TWO:
                        // For the item layout, a matching tag yields a ShapeBackgroundBinding.
                        if (app.util.codec.strings.StringDecoder.decode(new byte[]{}, 101).equals(value)) {
                            return new ShapeBackgroundBinding(bindingComponent, view);
                        }
                        workingStringBuilder = new StringBuilder();
                        message = ad.text.format.TextHelper.appendObjectAndGet(new byte[]{}, 212, workingStringBuilder, value);
                        throw new IllegalArgumentException(message);
                }
                // Reached only if LAYOUT_IDS gains a code with no case here.
                return null;
            } else {
                // A registered layout whose root carries no tag cannot be matched, so binding
                // fails with a RuntimeException.
                String errorMsg = app.util.codec.strings.StringDecoder.decode(new byte[]{}, 250);
                throw new RuntimeException(errorMsg);
            }
        } else {
            return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching the map, and a tag missing from LAYOUT_ID_MAP also
        // returns 0.
        if (tag == null) {
            return 0;
        } else {
            Integer tmpVal = LayoutIds.LAYOUT_ID_MAP.get(tag);
            return tmpVal != null ? tmpVal.intValue() : 0;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Handles layouts passed as several root views; a null or empty array yields null.
        if (views != null && views.length != 0) {
            int viewId = LAYOUT_IDS.get(layoutId);

            if (viewId > 0) {
                // Only the first view's tag is checked, and only for presence; even when it has a
                // tag, this method returns null.
                Object value = views[0].getTag();
                if (value == null) {
                    String errorMsg = StringDecoder.decode(new byte[]{}, 106);
                    throw new RuntimeException(errorMsg);
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * BR name lookup table.
     */
    public static class BrIds {
        public static final SparseArray<String> BR_NAMES = new SparseArray<>(4);

        static {
            BR_NAMES.put(0, app.util.codec.strings.StringDecoder.decode(new byte[]{}, 123));
            BR_NAMES.put(1, StringDecoder.decode(new byte[]{}, 175));
            BR_NAMES.put(2, StringDecoder.decode(new byte[]{}, 101));
            BR_NAMES.put(3, app.util.codec.strings.StringDecoder.decode(new byte[]{}, 94));
        }

        private BrIds() {
        }
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> LAYOUT_ID_MAP = new HashMap<>(2);

        static {
            // Opposite direction to LAYOUT_IDS: tag strings map to the two layout resource ids
            // used by getLayoutId.
            LAYOUT_ID_MAP.put(app.util.codec.strings.StringDecoder.decode(new byte[]{}, 107), R.layout.loading);
            LAYOUT_ID_MAP.put(StringDecoder.decode(new byte[]{}, 181), R.layout.item);
        }

        private LayoutIds() {
        }
    }
}
