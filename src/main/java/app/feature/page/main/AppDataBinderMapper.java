/*
 * Resolves data binding classes for three layouts in this module and lists other modules' mappers
 * for the data binding runtime to consult as well. Layout resource ids are first translated to
 * small local ids through layoutIdMap. getDataBinder then picks a binding class by matching the
 * root view's tag against decoded strings. LayoutIds answers the reverse query from tag to layout
 * resource, and BrIdNames turns binding ids into names.
 */
package app.feature.page.main;

import app.binding.mapper4.CoreBinderMapper;
import app.feature.page.main.databinding.FirstLayoutAltBinding;
import app.feature.page.main.databinding.FirstLayoutBinding;
import app.feature.page.main.databinding.SecondLayoutBinding;
import app.feature.page.main.databinding.ThirdLayoutBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.shared.text.codec.StringDecoder;
import com.dlsj.hojjdt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, and
     * getDataBinder treats 0 as an unknown layout.
     */
    private static final int LAYOUT_ID_ONE = 1;
    private static final int LAYOUT_ID_THREE = 3;
    private static final int LAYOUT_ID_TWO = 2;
    /**
     * Keyed by layout resource id; the capacity of 3 covers the three entries put in the static
     * block.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(3);

    static {
        layoutIdMap.put(R.layout.bt8, LAYOUT_ID_ONE);
        layoutIdMap.put(R.layout.unp, LAYOUT_ID_TWO);
        layoutIdMap.put(R.layout.i15, LAYOUT_ID_THREE);
    }

    /**
     * Returns 19 mapper instances, one per add call, matching the initial capacity; several
     * entries are separate instances of the same class.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // 导入的模块中所有的 DataBinderMapper 映射类（固定大小）
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
        result.add(new DataBinderMapperImpl());
        result.add(new app.binding.base.BaseDataBinderMapper());
        result.add(new CoreBinderMapper());
        result.add(new app.binding.base.BaseDataBinderMapper());
        result.add(new app.binding.base.BaseDataBinderMapper());
        result.add(new app.binding.base.BaseDataBinderMapper());
        result.add(new app.binding.base.BaseDataBinderMapper());
        result.add(new app.binding.base.BaseDataBinderMapper());
        result.add(new app.databinding.base.LayoutBinderMapper());
        result.add(new app.feature.dialog.LayoutDataBinderMapper());
        result.add(new app.main.databinding.AppDataBinderMapper());
        result.add(new app.binding.base.BaseDataBinderMapper());
        result.add(new app.binding.base.BaseDataBinderMapper());
        result.add(new app.feature.dialog.LayoutDataBinderMapper());
        result.add(new app.binding.base.BaseDataBinderMapper());
        result.add(new app.tabs.model.AppDataBinderMapper());
        result.add(new app.feature.home.ui.AppDataBinderMapper());
        result.add(new app.binding.base.BaseDataBinderMapper());
        result.add(new app.binding.base.BaseDataBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get yields null for ids outside 0 to 5, so unknown ids return null.
        String id = BrIdNames.brNames.get(localId);
        return id;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: a layoutId of R.layout.unp gives 2 and reaches the second case, while any
        // layoutId not registered gives 0, and the method returns null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view without a tag cannot be matched to a binding class, so a known layout with no
            // tag is an error rather than a null result.
            if(tag == null) {
                throw new RuntimeException(app.util.codec.impl.Decoder.decode(new byte[]{}, 251));
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ID_ONE: {
                    // Layout one accepts two tag strings, each producing a different binding
                    // class; any other tag throws, with a message that includes the tag.
                    if(StringDecoder.decode(new byte[]{}, 195).equals(tag)) {
                        return new FirstLayoutBinding(bindingComponent, view);
                    }
                    if(app.util.codec.impl.Decoder.decode(new byte[]{}, 47).equals(tag)) {
                        return new FirstLayoutAltBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ad.text.format.TextHelper.appendObjectAndGet(new byte[]{}, 36, new StringBuilder(), tag));
                }
                case  LAYOUT_ID_TWO: {
                    // The second and third layouts each accept exactly one tag.
                    if(!app.util.codec.impl.Decoder.decode(new byte[]{}, 79).equals(tag)) {
                        throw new IllegalArgumentException(ad.text.format.TextHelper.appendBytesObject(new byte[]{}, 147, new StringBuilder(), tag));
                    }
                    return new SecondLayoutBinding(bindingComponent, view);
                }
                case  LAYOUT_ID_THREE: {
                    if(!StringDecoder.decode(new byte[]{}, 190).equals(tag)) {
                        throw new IllegalArgumentException(ad.text.format.TextHelper.appendObjectAndGet(new byte[]{}, 228, new StringBuilder(), tag));
                    }
                    return new ThirdLayoutBinding(bindingComponent, view);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unregistered tags both yield 0, the same value used for no layout.
        if(tag == null) {
            return 0;
        }
        // Two different tags map to R.layout.bt8, so the reverse lookup is not one to one.
        Integer tmpVal = LayoutIds.layoutIds.get(tag);
        return tmpVal == null ? 0 :tmpVal.intValue();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty arrays return null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        // Checks only the first view's tag and returns null whenever it does not throw, even for a
        // registered layout.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 234));
            }
        }
        return null;
    }

    public static class BrIdNames {
        /**
         * Entries 0 to 5 are filled in the static block, matching the capacity of 6.
         */
        public static final SparseArray<String> brNames = new SparseArray<String>(6);
        static {
            brNames.put(0, StringDecoder.decode(new byte[]{}, 183));
            brNames.put(1, app.util.codec.impl.Decoder.decode(new byte[]{}, 117));
            brNames.put(2, app.util.codec.impl.Decoder.decode(new byte[]{}, 84));
            brNames.put(3, StringDecoder.decode(new byte[]{}, 22));
            brNames.put(4, app.util.codec.impl.Decoder.decode(new byte[]{}, 210));
            brNames.put(5, StringDecoder.decode(new byte[]{}, 63));
        }

        private BrIdNames() {}
    }

    public static class LayoutIds {
        /**
         * Four tags map to three layouts; the capacity passed is an initial size, not a limit.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(4);
        static {
            layoutIds.put(StringDecoder.decode(new byte[]{}, 52), Integer.valueOf(R.layout.bt8));
            layoutIds.put(StringDecoder.decode(new byte[]{}, 238), Integer.valueOf(R.layout.bt8));
            layoutIds.put(app.util.codec.impl.Decoder.decode(new byte[]{}, 212), Integer.valueOf(R.layout.unp));
            layoutIds.put(StringDecoder.decode(new byte[]{}, 254), Integer.valueOf(R.layout.i15));
        }

        private LayoutIds() {}
    }
}
