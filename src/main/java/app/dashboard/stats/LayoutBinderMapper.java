/*
 * Connects layout resource ids to binding classes for the Android data binding framework. The
 * static layoutIds table turns a layout id into a small internal constant, and getDataBinder
 * switches on that constant after checking the root view's tag against an expected string.
 * LayoutIdMap gives the reverse lookup from a tag string to a layout id, and BrIdNames turns
 * binding variable ids into names. collectDependencies gives the framework the other mappers it
 * should also consult.
 */
package app.dashboard.stats;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.text.codec.StringDecoder;
import com.dlsj.hojjdt.R;

import app.util.strings.codec.TextDecoder;
import ad.text.format.TextHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends androidx.databinding.DataBinderMapper {

    /**
     * Nested holder class, so the map is built only when getLayoutId first touches it, since Java
     * initializes a nested class on first use.
     */
    public static class LayoutIdMap {
        public static final HashMap<String, Integer> idsByName = new HashMap<>(2);

        static {
            idsByName.put(StringDecoder.decode(new byte[]{}, 248), R.layout.au7);
            idsByName.put(StringDecoder.decode(new byte[]{}, 126), R.layout.foq);
        }
    }

    /**
     * Read by convertBrIdToString; only id 0 has an entry, so any other id gets null from
     * SparseArray.get.
     */
    public static class BrIdNames {
        public static final SparseArray<String> names = new SparseArray<>(1);

        static {
            names.put(0, StringDecoder.decode(new byte[]{}, 157));
        }
    }

    /**
     * Both constants are above zero because getDataBinder reads 0 as "layout not in the table".
     */
    private static final int LAYOUT_ITEMTITLE = 1;
    private static final int LAYOUT_RECYCLERPAGE = 2;
    /**
     * Keys are layout resource ids, values the constants above; for example R.layout.au7 maps to
     * 1, so getDataBinder builds an ItemTitleBindingImpl for it.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.au7, LAYOUT_ITEMTITLE);
        layoutIds.put(R.layout.foq, LAYOUT_RECYCLERPAGE);
    }

    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // A new list and new mapper instances are built on every call.
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(8);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.binding.base.BaseDataBinderMapper());
        result.add(new app.binding2.BindingMapper());
        result.add(new app.binding.base.BaseDataBinderMapper());
        result.add(new app.binding.mapper4.CoreBinderMapper());
        result.add(new app.binding.base.BaseDataBinderMapper());
        result.add(new app.binding.base.BaseDataBinderMapper());
        result.add(new app.binding.legacy.LegacyDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so an unknown layout skips the switch
        // and ends at the null return.
        int id = layoutIds.get(layoutId);
        if (id > 0) {
            // A view with no tag can't be matched to a layout, so this throws instead of returning
            // null.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(TextDecoder.decode(new byte[]{}, 181));
            }
            switch (id) {
                case LAYOUT_ITEMTITLE: {
                    // The tag must equal this layout's expected string; otherwise the message
                    // built around the actual tag goes into the IllegalArgumentException.
                    if (!TextDecoder.decode(new byte[]{}, 223).equals(tag)) {
                        throw new IllegalArgumentException(TextHelper.appendBytesObject(new byte[]{}, 43, new StringBuilder(), tag));
                    }
                    return new app.ui.binding4.ItemTitleBindingImpl(component, view);
                }
                case LAYOUT_RECYCLERPAGE: {
                    if (!TextDecoder.decode(new byte[]{}, 119).equals(tag)) {
                        throw new IllegalArgumentException(TextHelper.appendObjectAndGet(new byte[]{}, 51, new StringBuilder(), tag));
                    }
                    return new app.ui.binding4.RecyclerPageBindingImpl(component, view);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns early, so views[0] below is always in range.
        if (views == null || views.length == 0) {
            return null;
        }
        int id = layoutIds.get(layoutId);
        if (id > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(TextDecoder.decode(new byte[]{}, 96));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // A missing key gives null, which is turned into 0 here rather than unboxed, so an unknown
        // tag never throws.
        Integer tmpVal = LayoutIdMap.idsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int id) {
        String tmpVal = BrIdNames.names.get(id);
        return tmpVal;
    }
}
