/*
 * Performs the mapper role for a module whose own tables are empty. Its layoutCodes and
 * LayoutIdMap have no entries, so getDataBinder returns null and getLayoutId returns 0 for every
 * input. Its only real contributions are the mapper list from collectDependencies and the single
 * BR name.
 */
package app.databinding.mapper2;

import app.binding2.BindingMapper;
import app.binding.mapper4.CoreBinderMapper;
import app.strings.codec.bytes.TextDecoder;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.core.util.text.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 汇总各模块的绑定映射，本模块自身没有布局。
 */
public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Empty, so get returns 0 for every layout code.
     */
    public static final SparseIntArray layoutCodes = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 6 matches the six additions.
        ArrayList<DataBinderMapper> localList = new ArrayList<>(6);
        localList.add(new DataBinderMapperImpl());
        localList.add(new app.databinding.base.LayoutBinderMapper());
        localList.add(new BindingMapper());
        localList.add(new app.binding.base.BaseDataBinderMapper());
        localList.add(new CoreBinderMapper());
        localList.add(new app.binding.base.BaseDataBinderMapper());
        return localList;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only id 0 has a name; every other id gives null.
        return BrIdNames.names.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutCode) {
        // 实际进行布局代码取值的地方
        if (layoutCodes.get(layoutCode) > 0 && view.getTag() == null) {
            throw new RuntimeException(TextDecoder.decode(new byte[]{}, 202));
        }
        return null;
    }

    @Override
    public int getLayoutId(String layoutName) {
        // Null and unknown names both give 0; with the map empty, every name does.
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
        // Checking for null and zero length first keeps views[0] from being read on an empty
        // array.
        if (views != null && views.length != 0) {
            if (layoutCodes.get(layoutCode) > 0 && views[0].getTag() == null) {
                throw new RuntimeException(TextDecoder.decode(new byte[]{}, 82));
            }

        }
        return null;
    }

    public static class LayoutIdMap {
        /**
         * Has no entries, so getLayoutId never finds a match.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    public static class BrIdNames {
        public static final SparseArray<String> names = new SparseArray<>(1);

        static {
            names.put(0, StringDecoder.decode(new byte[]{}, 40));
        }
    }
}
