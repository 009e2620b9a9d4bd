/*
 * Top-level data binding mapper that mostly hands work to other mappers. collectDependencies
 * returns eleven mapper instances, LayoutBinderMapper among them. Its own layout table,
 * layoutBrIds, gets no entries in this class, so each getDataBinder lookup yields 0 and returns
 * null. getLayoutId reads LayoutIdMap, which is also empty, so it returns 0. convertBrIdToString
 * reads the six names held in BrIdNames.
 */
package app.databinding.main.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.databinding.base.LayoutBinderMapper;
import app.util.text.codec.decode.TextDecoder;

import com.common.text.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 数据绑定映射器
 */
public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Capacity 0 and no put anywhere in this class, so get returns the default 0 for every id.
     */
    private static final SparseIntArray layoutBrIds = new SparseIntArray(0);


    /**
     * 收集依赖
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 11 equals the number of adds that follow.
        List<DataBinderMapper> collectDependencies = new ArrayList<>(11);
        collectDependencies.add(new DataBinderMapperImpl());
        collectDependencies.add(new app.binding.base.BaseDataBinderMapper());
        collectDependencies.add(new app.binding.base.BaseDataBinderMapper());
        collectDependencies.add(new app.binding.base.BaseDataBinderMapper());
        collectDependencies.add(new app.binding.base.BaseDataBinderMapper());
        collectDependencies.add(new LayoutBinderMapper());
        collectDependencies.add(new app.feature.dialog.LayoutDataBinderMapper());
        // The fully qualified name is needed because this class has the same simple name.
        collectDependencies.add(new app.main.databinding.AppDataBinderMapper());
        collectDependencies.add(new app.feature.dialog.LayoutDataBinderMapper());
        collectDependencies.add(new app.binding.base.BaseDataBinderMapper());
        collectDependencies.add(new app.binding.base.BaseDataBinderMapper());
        return collectDependencies;
    }

    /**
     * 通过BrId转换成String值
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Keys run 0 to 5; any other id gives null.
        return BrIdNames.brIdNames.get(localId);
    }

    /**
     * 绑定一个ViewDataBinding
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // 获取数据绑定
        int tag = layoutBrIds.get(layoutId);
        // A missing layout id reads as 0 and returns null here.
        if (tag <= 0) {
            return null;
        }
        // A tagged view returns null; only an untagged view with a mapped id reaches the throw.
        if (view.getTag() != null) {
            return null;
        }

        // 创建一个错误
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 170));
    }

    /**
     * 通过标签获取LayoutId
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer associationId = LayoutIdMap.layoutIds.get(tag);
        // A tag absent from the map gives null, which becomes 0.
        return associationId != null ? associationId : 0;
    }

    /**
     * 批量映射数据绑定
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int ids) {
        // Null or empty input returns before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        int tag = layoutBrIds.get(ids);
        if (tag <= 0) {
            return null;
        }
        // As in the single-view version, only the first view's tag decides between null and the
        // exception.
        if (views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(TextDecoder.decode(new byte[]{}, 96));
    }

    // layout ID映射
    public static class LayoutIdMap {
        /**
         * Never filled in this class, so every lookup through it misses.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);

        private LayoutIdMap() {
        }
    }


    // BR ID名称映射
    public static class BrIdNames {
        /**
         * Capacity 6 matches the six names put below, keyed 0 through 5.
         */
        public static final SparseArray<String> brIdNames = new SparseArray<>(6);
        static {
            brIdNames.put(0, StringDecoder.decode(new byte[]{}, 64));
            brIdNames.put(1, StringDecoder.decode(new byte[]{}, 223));
            brIdNames.put(2, TextDecoder.decode(new byte[]{}, 40));
            brIdNames.put(3, TextDecoder.decode(new byte[]{}, 125));
            brIdNames.put(4, TextDecoder.decode(new byte[]{}, 124));
            brIdNames.put(5, TextDecoder.decode(new byte[]{}, 100));
        }

        /**
         * A private constructor leaves only the static map in use.
         */
        private BrIdNames() {
        }
    }
}
