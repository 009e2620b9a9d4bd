/*
 * Maps five layout resources to their data binding classes for the Android data binding framework.
 * The static layoutIds table turns a layout id into a type code from 1 to 5. getDataBinder uses
 * that code to pick a binding class, but first requires the view to carry a tag equal to the
 * expected string for that code. getLayoutId goes the other way, from a tag string to a layout id
 * through LayoutNameIds, and convertBrIdToString reads LayoutNames. collectDependencies returns
 * one further mapper for the framework to consult.
 */
package app.databinding.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.databinding.base.binding.ButtonBinding;
import app.databinding.base.binding.CardBinding;
import app.databinding.base.binding.FooterBinding;
import app.databinding.base.binding.HeaderBinding;
import app.databinding.base.binding.ItemBinding;
import ad.text.format.TextHelper;
import app.util.text.codec.decode.TextDecoder;

import com.common.text.codec.StringDecoder;
import com.dlsj.hojjdt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * layout数据绑定映射器
 */
public class LayoutBinderMapper extends DataBinderMapper {

    // 种类的id值
    private final static int TYPE_ONE = 1;
    /**
     * Codes start above zero because SparseIntArray.get returns 0 for an absent key, and
     * getDataBinder reads 0 as "not one of these layouts".
     */
    private final static int TYPE_TWO = 2;
    private final static int TYPE_THREE = 3;
    private final static int TYPE_FOUR = 4;
    private final static int TYPE_FIVE = 5;

    // 存储值
    private final static SparseIntArray layoutIds = new SparseIntArray(5);

    /**
     * 在map映射对象中注册
     */
    static {
        // Each of the five layouts gets its own code, so R.layout.gjr reads back as 2, and any
        // layout id not put here reads back as 0.
        layoutIds.put(R.layout.wgs, TYPE_ONE);
        layoutIds.put(R.layout.gjr, TYPE_TWO);
        layoutIds.put(R.layout.s8f, TYPE_THREE);
        layoutIds.put(R.layout.vao, TYPE_FOUR);
        layoutIds.put(R.layout.xbe, TYPE_FIVE);
    }

    /**
     * 收集所有注册好的依赖项
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added below.
        List<DataBinderMapper> result = new ArrayList<>(1);

        result.add(new DataBinderMapperImpl());
        return result;
    }

    /**
     * 通过BrId转换成String值
     */
    @Override
    public String convertBrIdToString(final int localId) {
        // LayoutNames has only key 0, so any other id gives null from SparseArray.get.
        return LayoutNames.layoutNames.get(localId);
    }

    /**
     * 获取数据绑定器
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.s8f gives 3 and reaches the ButtonBinding case, while an unknown
        // layout gives 0 and skips straight to the final null.
        int hook = layoutIds.get(layoutId);
        if (hook > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                // A mapped layout on an untagged view throws instead of returning null, so callers
                // cannot fall back to another mapper in that case.
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 203));
            }
            // Every case follows one pattern: compare the tag with equals against a decoded
            // string, throw IllegalArgumentException with a message built from the tag on
            // mismatch, otherwise construct the binding from the component and view.
            switch (hook) {
                case TYPE_ONE: // 种类一
                    if (!TextDecoder.decode(new byte[]{}, 70).equals(tag)) {
                        throw new IllegalArgumentException(TextHelper.buildMessage(new byte[]{}, 252, new StringBuilder(), tag));
                    }
                    // 创建种类一数据绑定
                    return new CardBinding(component, view);

                // 种类二
                case TYPE_TWO:
                    if (!StringDecoder.decode(new byte[]{}, 133).equals(tag)) {
                        throw new IllegalArgumentException(TextHelper.buildMessage(new byte[]{}, 236, new StringBuilder(), tag));
                    }
                    return new ItemBinding(component, view);
                case TYPE_THREE:
                    if (!StringDecoder.decode(new byte[]{}, 239).equals(tag)) {
                        throw new IllegalArgumentException(TextHelper.buildMessage(new byte[]{}, 92, new StringBuilder(), tag));
                    }
                    return new ButtonBinding(component, view);
                case TYPE_FOUR:
                    if (!StringDecoder.decode(new byte[]{}, 15).equals(tag)) {
                        throw new IllegalArgumentException(TextHelper.buildMessage(new byte[]{}, 137, new StringBuilder(), tag));
                    }
                    return new FooterBinding(component, view);
                case TYPE_FIVE:
                    if (!TextDecoder.decode(new byte[]{}, 109).equals(tag)) {
                        throw new IllegalArgumentException(TextHelper.buildMessage(new byte[]{}, 195, new StringBuilder(), tag));
                    }
                    return new HeaderBinding(component, view);
            }
        }
        // Reached only when the layout id is not in layoutIds, since every mapped code returns or
        // throws inside the switch.
        return null;
    }

    /**
     * 得到layoutId
     *
     * @param tag 标签
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as a tag that is not in the map.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutNameIds.layoutIds.get(tag);
        // The null check avoids unboxing a missing entry; an unknown tag yields 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * 得到数据绑定
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returning here for null or empty input means views[0] below always exists.
        if (views == null || views.length == 0) {
            return null;
        }
        int hook = layoutIds.get(layoutId);
        if (hook > 0) {
            // Only the first view's tag is checked; the rest of the array is not read.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 54));
            }
        }
        // Once the tag check passes, or when the layout is unmapped, the method ends with null and
        // constructs no binding.
        return null;
    }

    // 布局名称ids
    public static class LayoutNameIds {
        /**
         * Keyed by decoded tag strings, with values being the same five layouts that the outer
         * layoutIds table holds.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(5);

        static {
            layoutIds.put(TextDecoder.decode(new byte[]{}, 79), R.layout.wgs);
            layoutIds.put(TextDecoder.decode(new byte[]{}, 244), R.layout.gjr);
            layoutIds.put(StringDecoder.decode(new byte[]{}, 93), R.layout.s8f);
            layoutIds.put(TextDecoder.decode(new byte[]{}, 185), R.layout.vao);
            layoutIds.put(TextDecoder.decode(new byte[]{}, 230), R.layout.xbe);
        }

        /**
         * A private constructor keeps this holder from being instantiated; it only exposes the
         * static map.
         */
        private LayoutNameIds() {
        }
    }

    // BR ID名称
    public static class LayoutNames {
        /**
         * Holds a single entry under key 0, which convertBrIdToString reads.
         */
        public static final SparseArray<String> layoutNames = new SparseArray<>(1);

        static {
            layoutNames.put(0, TextDecoder.decode(new byte[]{}, 119));
        }

        private LayoutNames() {
        }
    }
}
