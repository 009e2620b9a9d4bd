/*
 * Maps the main module's three data-binding layouts to their generated binding classes, and maps
 * layout names back to layout resource ids. Each single-view getDataBinder call resolves the
 * layout id to an internal type through a static SparseIntArray. It then checks the root view's
 * tag against the expected value for that type and builds the matching binding object. The nested
 * BrIds and LayoutIds classes hold the static lookup tables for convertBrIdToString and
 * getLayoutId. collectDependencies lists other mappers for the framework to consult for layouts
 * this class does not recognise.
 */
package app.module.main.binding;

import app.binding.mapper4.CoreBinderMapper;
import app.databinding.base.LayoutBinderMapper;
import app.module.main.binding.view.AdManager;
import app.module.main.binding.view.Jx8Binding;
import app.module.main.binding.view.Q1zBinding;
import app.util.codec.text.core.StringDecoder;
import ad.text.format.TextHelper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.shared.strings.codec.TextDecoder;
import com.dlsj.hojjdt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainDataBinderMapper extends DataBinderMapper {
    /**
     * The three type constants carry the same values (1, 2, 3) that the static block stores and
     * that getDataBinder switches on.
     */
    private static final int LAYOUT_JX8_TYPE = 1;
    private static final int LAYOUT_D17_TYPE = 3;
    /**
     * The name says BR id, but the static block keys it by layout resource id. SparseIntArray.get
     * returns 0 for a missing key, so 0 means "not one of this mapper's layouts".
     */
    private static final SparseIntArray layoutTypesByBrId;
    private static final int LAYOUT_Q1Z_TYPE = 2;
    
    // layout resource id -> internal layout type
    static {
        (layoutTypesByBrId = new SparseIntArray(3)).put(R.layout.jx8, 1);
        layoutTypesByBrId.put(R.layout.q1z, 2);
        layoutTypesByBrId.put(R.layout.d17, 3);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 9 matches the nine mappers added below. The list is returned in the
        // order the mappers are added.
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
        result.add(new DataBinderMapperImpl());
        result.add(new app.binding.base.BaseDataBinderMapper());
        result.add(new app.binding.base.BaseDataBinderMapper());
        result.add(new CoreBinderMapper());
        result.add(new app.binding.base.BaseDataBinderMapper());
        result.add(new app.binding.base.BaseDataBinderMapper());
        result.add(new LayoutBinderMapper());
        result.add(new app.databinding.feature.FeatureDataBinderMapper());
        result.add(new app.binding.base.BaseDataBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(final int localId) {
        // Only key 0 is registered in BrIds, and SparseArray.get returns null for any other id.
        return BrIds.brIdNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View view, final int LayoutId) {
        // For example, R.layout.q1z yields 2 and leads to Q1zBinding, while an unregistered layout
        // yields 0 and falls through to return null.
        final int tmpId = MainDataBinderMapper.layoutTypesByBrId.get(LayoutId);
        if (tmpId > 0) {
            final Object tag = view.getTag();
            // A view without a tag cannot be matched to a layout variant, so it fails with a
            // RuntimeException before any type-specific check.
            if (tag == null) {
                final String tag2 = TextDecoder.decode(new byte[]{}, 49);
                throw new RuntimeException(tag2);
            }
            switch (tmpId) {
                case 1: {
                    // The tag must equal the string expected for this layout. Otherwise the thrown
                    // message is built by TextHelper with the actual tag appended.
                    if (!TextDecoder.decode(new byte[]{}, 15).equals(tag)) {
                        final StringBuilder builder = new StringBuilder();
                        final String string = TextHelper.appendBytesObject(new byte[]{}, 174, builder, tag);
                        throw new IllegalArgumentException(string);
                    }
                    return new Jx8Binding(component, view);
                }
                case 2: {
                    // Same tag check as case 1, with the expected value produced by StringDecoder
                    // instead of TextDecoder.
                    if (!StringDecoder.decode(new byte[]{}, 14).equals(tag)) {
                        final StringBuilder builder2 = new StringBuilder();
                        final String string2 = TextHelper.appendObjectAndGet(new byte[]{}, 69, builder2, tag);
                        throw new IllegalArgumentException(string2);
                    }
                    return new Q1zBinding(component, view);
                }
                case 3: {
                    if (!TextDecoder.decode(new byte[]{}, 159).equals(tag)) {
                        final StringBuilder builder3 = new StringBuilder();
                        final String string3 = TextHelper.appendObjectAndGet(new byte[]{}, 221, builder3, tag);
                        throw new IllegalArgumentException(string3);
                    }
                    // Type 3, registered for R.layout.d17, produces an AdManager binding after its
                    // own tag check.
                    return new AdManager(component, view);
                }
            }
        }
        // Reached for layouts not in the table, which return 0 from the lookup.
        return null;
    }

    @Override
    public int getLayoutId(final String tag) {
        int tmpVal = 0;
        // A null tag returns 0 without consulting the map.
        if (tag == null) {
            return 0;
        }
        // Looks up the name in the three-entry LayoutIds table, the reverse of the
        // resource-to-type table. An unknown name leaves the result at 0.
        final Integer tmpId = LayoutIds.idsByName.get(tag);
        if (tmpId != null) {
            tmpVal = tmpId;
        }
        return tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] array, final int LayoutId) {
        // A null or empty array of root views returns null before any lookup, so array[0] below is
        // always present.
        if (array == null || array.length == 0) {
            return null;
        }
        // For a known layout, only the first root view's tag is checked. The method then returns
        // null whether or not that tag is present.
        if (MainDataBinderMapper.layoutTypesByBrId.get(LayoutId) > 0) {
            if (array[0].getTag() == null) {
                final String tag = StringDecoder.decode(new byte[]{}, 7);
                throw new RuntimeException(tag);
            }
        }
        return null;
    }

    public static class BrIds
    {
        /**
         * Holds one entry at key 0, which convertBrIdToString reads.
         */
        public static final SparseArray<String> brIdNames;
        
        static {
            (brIdNames = new SparseArray<String>(1)).put(0, StringDecoder.decode(new byte[]{}, 249));
        }

        /**
         * The private constructor keeps this holder of static tables from being instantiated.
         */
        private BrIds() {}
    }
    
    public static class LayoutIds
    {
        /**
         * Maps each layout's name string to its resource id, with one entry per layout handled by
         * getDataBinder.
         */
        public static final HashMap<String, Integer> idsByName;
    
        static {
            (idsByName = new HashMap<String, Integer>(3)).put(TextDecoder.decode(new byte[]{}, 89), R.layout.jx8);
            LayoutIds.idsByName.put(StringDecoder.decode(new byte[]{}, 160), R.layout.q1z);
            LayoutIds.idsByName.put(TextDecoder.decode(new byte[]{}, 131), R.layout.d17);
        }

        /**
         * The private constructor keeps this table holder static-only.
         */
        private LayoutIds() {}
    }
}
