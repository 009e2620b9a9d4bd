/*
 * Maps this module's single layout resource (R.layout.b8w) to its data binding class. layoutCodes
 * turns a layout resource id into a local code, and getDataBinder builds a
 * ContentLayoutBindingImpl for code 1 once the root view's tag matches the expected value. Unknown
 * layouts give null or 0, which leaves them to the other mappers returned by collectDependencies.
 * LayoutIdMap and BrIdNames are static lookup tables behind getLayoutId and convertBrIdToString.
 */
package app.databinding.feature;

import app.binding2.BindingMapper;
import app.databinding.feature.content.ContentLayoutBindingImpl;
import app.binding.mapper4.CoreBinderMapper;
import app.binding.legacy.LegacyDataBinderMapper;
import app.strings.codec.bytes.TextDecoder;
import ad.text.format.TextHelper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.core.util.text.StringDecoder;
import com.dlsj.hojjdt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeatureDataBinderMapper extends DataBinderMapper {
    /**
     * SparseIntArray returns 0 for keys it doesn't hold, so 0 serves as the "not our layout" value
     * in both getDataBinder overloads.
     */
    public static final SparseIntArray layoutCodes = new SparseIntArray(1);

    static {
        layoutCodes.put(R.layout.b8w, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 8 matches the eight mappers added below.
        ArrayList<DataBinderMapper> localList = new ArrayList<>(8);
        localList.add(new DataBinderMapperImpl());
        localList.add(new app.databinding.base.LayoutBinderMapper());
        localList.add(new BindingMapper());
        localList.add(new app.databinding.mapper2.AppDataBinderMapper());
        localList.add(new CoreBinderMapper());
        localList.add(new app.binding.base.BaseDataBinderMapper());
        localList.add(new app.binding.mapper5.AppDataBinderMapper());
        localList.add(new LegacyDataBinderMapper());
        return localList;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for any id other than the one registered (0).
        return BrIdNames.names.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutCode) {
        // 实际进行布局代码取值的地方
        int localizedLayoutId = layoutCodes.get(layoutCode);
        // Example: a layout from another module maps to 0, skips the switch and returns null.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A root without a tag can't be checked against the expected layout variant, so the
            // bind fails here instead of binding the wrong views.
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 3));
            }
            switch (localizedLayoutId) {
                case 1: {
                    // The tag must equal the expected string exactly; the thrown message includes
                    // the actual tag.
                    if (!StringDecoder.decode(new byte[]{}, 4).equals(tag)) {
                        StringBuilder builder = new StringBuilder();
                        throw new IllegalArgumentException(TextHelper.buildMessage(new byte[]{}, 175, builder, tag));
                    }
                    return new ContentLayoutBindingImpl(component, view);
                }
            }
        }
        // Null means this mapper doesn't handle the code.
        return null;
    }

    @Override
    public int getLayoutId(String layoutName) {
        // Both a null name and an unregistered name give 0.
        if (layoutName == null) {
            return 0;
        }
        Integer layoutId = LayoutIdMap.layoutIds.get(layoutName);
        if (layoutId != null) {
            return layoutId;
        }
        return 0;
    }

    /*
     * {@link #getDataBinder}的重载
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent c, View[] views, int layoutCode) {
        // This overload never creates a binding. It throws only when views[0] of a registered
        // layout has no tag, and otherwise returns null.
        if (views != null && views.length != 0 && layoutCodes.get(layoutCode) > 0 && views[0].getTag() == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 149));
        }
        return null;
    }

    public static class LayoutIdMap {
        /**
         * Maps a layout name string to its resource id; it holds one entry, pointing at b8w.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(1);

        static {
            layoutIds.put(StringDecoder.decode(new byte[]{}, 11), R.layout.b8w);
        }
    }

    public static class BrIdNames {
        /**
         * Holds BR variable ids with their names; only id 0 is present.
         */
        public static final SparseArray<String> names = new SparseArray<>(1);

        static {
            names.put(0,
                    TextDecoder.decode(new byte[]{}, 189));
        }
    }

}
