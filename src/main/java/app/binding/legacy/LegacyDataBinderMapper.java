/*
 * Answers the data binding runtime's lookups for one module: layout tags resolve through
 * LegacyLayoutMap, BR ids through LegacyBrIdMap, and binder creation depends on the
 * legacyLayoutIds table. All three tables are static, so every instance shares them, and
 * collectDependencies names the further mappers to consult.
 */
package app.binding.legacy;

import app.binding2.BindingMapper;
import app.binding.mapper4.CoreBinderMapper;
import app.core.AppDataBinderMapper;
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

public class LegacyDataBinderMapper extends DataBinderMapper {
    /**
     * Maps a layout id to a positive marker; SparseIntArray.get yields 0 for absent keys, which
     * both binder lookups treat as unknown.
     */
    public static final SparseIntArray legacyLayoutIds = new SparseIntArray(0);

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for any id other than 0 to 3, the ones LegacyBrIdMap fills.
        return LegacyBrIdMap.brIds.get(id);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Null means the layout isn't registered here or the view already carries a tag; only an
        // untagged view of a registered layout reaches the exception.
        if (legacyLayoutIds.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException(Decoder.decode(new byte[0], 235));
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns before views[0] is read, so no index error occurs; only
        // the first view's tag is checked.
        if (views == null || views.length == 0 || legacyLayoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(Decoder.decode(new byte[0], 101));
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag and an unknown tag both give 0, the same value an unregistered layout has.
        if (tag == null || (tmpVal = LegacyLayoutMap.layouts.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Eight entries in the order added; BaseDataBinderMapper appears three times, each a
        // separate instance.
        List<DataBinderMapper> dataBinderMappers = new ArrayList<>(8);
        dataBinderMappers.add(new DataBinderMapperImpl());
        dataBinderMappers.add(new app.binding.base.BaseDataBinderMapper());
        dataBinderMappers.add(new BindingMapper());
        dataBinderMappers.add(new app.binding.base.BaseDataBinderMapper());
        dataBinderMappers.add(new CoreBinderMapper());
        dataBinderMappers.add(new app.binding.base.BaseDataBinderMapper());
        dataBinderMappers.add(new app.binding.mapper5.AppDataBinderMapper());
        dataBinderMappers.add(new AppDataBinderMapper());
        return dataBinderMappers;
    }

    public static class LegacyLayoutMap {
        public static final HashMap<String, Integer> layouts = new HashMap<>(0);
    }

    public static class LegacyBrIdMap {
        public static final SparseArray<String> brIds = new SparseArray<>(4);

        static {
            String decode = StringDecoder.decode(new byte[0], 18);
            brIds.put(0, decode);
            brIds.put(1, Decoder.decode(new byte[0], 234));
            brIds.put(2, StringDecoder.decode(new byte[0], 164));
            brIds.put(3, StringDecoder.decode(new byte[0], 35));
        }
    }
}
