/*
 * Answers the data binding runtime's lookups for another module and lists ten dependent mappers.
 * Layout tags resolve through LayoutMap, BR ids through BrIdMap, and binder creation is gated by
 * the private layoutIds table. The two holders are static, so all instances share them.
 */
package app.binding.mapper;

import app.databinding.base.LayoutBinderMapper;
import app.util.text.Decoder;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.text.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Private and never written in this class, so get returns 0 for every layout and both
     * getDataBinder overloads return null before the view is touched.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int id) {
        // Ids 0 to 5 are filled by BrIdMap; any other id gives null.
        return BrIdMap.brIds.get(id);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutIds.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException(Decoder.decode(new byte[0], 91));
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Because layoutIds has no entries, the third check returns null for every non-empty
        // array.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(Decoder.decode(new byte[0], 198));
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // LayoutMap.layouts starts empty but is public, so 0 is returned unless entries are put
        // into it elsewhere.
        if (tag == null || (tmpVal = LayoutMap.layouts.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Ten entries, matching the initial capacity; several are distinct instances of one class,
        // and LayoutBinderMapper and AppDataBinderMapper each name classes in two packages, hence
        // the qualified names.
        List<DataBinderMapper> dataBinderMappers = new ArrayList<>(10);
        dataBinderMappers.add(new DataBinderMapperImpl());
        dataBinderMappers.add(new app.binding.base.BaseDataBinderMapper());
        dataBinderMappers.add(new app.binding.base.BaseDataBinderMapper());
        dataBinderMappers.add(new app.binding.base.BaseDataBinderMapper());
        dataBinderMappers.add(new app.databinding.mapper.LayoutBinderMapper());
        dataBinderMappers.add(new LayoutBinderMapper());
        dataBinderMappers.add(new app.binding.base.BaseDataBinderMapper());
        dataBinderMappers.add(new app.binding.base.BaseDataBinderMapper());
        dataBinderMappers.add(new app.databinding.mapper2.AppDataBinderMapper());
        dataBinderMappers.add(new app.databinding.mapper2.AppDataBinderMapper());
        return dataBinderMappers;
    }

    public static class BrIdMap {
        public static final SparseArray<String> brIds = new SparseArray<>(6);

        /**
         * The private constructor leaves BrIdMap as a static-only table; LayoutMap does the same.
         */
        private BrIdMap() {
        }

        static {
            // Runs once, when BrIdMap is first used, for example by the first convertBrIdToString
            // call.
            String decode = StringDecoder.decode(new byte[0], 152);
            brIds.put(0, decode);
            brIds.put(1, StringDecoder.decode(new byte[0], 25));
            brIds.put(2, StringDecoder.decode(new byte[0], 211));
            brIds.put(3, Decoder.decode(new byte[0], 194));
            brIds.put(4, Decoder.decode(new byte[0], 187));
            brIds.put(5, Decoder.decode(new byte[0], 197));
        }
    }

    public static class LayoutMap {
        public static final HashMap<String, Integer> layouts = new HashMap<>(0);

        private LayoutMap() {
        }
    }
}
