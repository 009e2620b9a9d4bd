/*
 * Maps two layouts to their generated bindings and resolves layout and binding-variable names for
 * the data-binding framework. A resource layout id is first turned into a local id through
 * sLayoutIds, and that local id selects which binding class to construct once the root view's tag
 * has been checked. getLayoutId runs the reverse path, from a tag string to the resource id.
 * collectDependencies supplies the other mappers that are consulted alongside this one.
 */
package app.binding.service;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.guard.strings.core.StringDecoder;
import com.dlsj.hojjdt.R;

import app.binding.mapper4.CoreBinderMapper;
import app.databinding.layout2.HeaderBinding;
import app.databinding.layout2.RecyclerScreenBinding;
import app.binding2.BindingMapper;
import app.binding.legacy.LegacyDataBinderMapper;
import app.util.format.StringBuilderDecoder;
import app.util.text.TextCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BinderMapper extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for an unknown key, which
     * getDataBinder reads as a layout this mapper does not handle.
     */
    private static final int LAYOUT_HWO = 1;

    private static final int LAYOUT_ZK5 = 2;

    public static final SparseIntArray sLayoutIds = new SparseIntArray(2);

    static {
        sLayoutIds.put(R.layout.hwo, LAYOUT_HWO);
        sLayoutIds.put(R.layout.zk5, LAYOUT_ZK5);
    }

    public static class BrKeys {
        public static final SparseArray<String> brNames = new SparseArray<>(1);

        static {
            brNames.put(0, TextCodec.Decoder.decode(new byte[]{}, 215));
        }
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(2);

        static {
            // Keys are decoded tag strings, each mapped to one of the two layout resources;
            // getLayoutId returns 0 for any key not found here.
            layoutIds.put(StringDecoder.decode(new byte[]{}, 207), R.layout.hwo);
            layoutIds.put(TextCodec.Decoder.decode(new byte[]{}, 246), R.layout.zk5);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.zk5 yields 2 and selects the RecyclerScreenBinding case, while an
        // unregistered id yields 0 and falls through to null.
        final int localizedLayoutId = sLayoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // An untagged root cannot be matched to the expected variant, so binding fails with a
            // RuntimeException rather than returning null.
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 235));
            }
            switch (localizedLayoutId) {
                case LAYOUT_HWO:
                    // The tag must equal the expected string exactly; on a mismatch the exception
                    // message is built from a decoded prefix followed by the actual tag.
                    if (!StringDecoder.decode(new byte[]{}, 199).equals(tag)) {
                        throw new IllegalArgumentException(StringBuilderDecoder.TextHelper.appendObjectAndGet(
                                new byte[]{}, 174, new StringBuilder(), tag));
                    }
                    return new HeaderBinding(component, view);
                case LAYOUT_ZK5:
                    if (!StringDecoder.decode(new byte[]{}, 46).equals(tag)) {
                        throw new IllegalArgumentException(StringBuilderDecoder.TextHelper.appendBytesObject(
                                new byte[]{}, 142, new StringBuilder(), tag));
                    }
                    return new RecyclerScreenBinding(component, view);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        final int localizedLayoutId = sLayoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            // Only the tag on views[0] is examined; an array for a known layout still returns null
            // when that tag is present.
            if (tag == null) {
                throw new RuntimeException(TextCodec.Decoder.decode(new byte[]{}, 129));
            }
            return null;
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value returned for unknown tags.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIds.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrKeys.brNames.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each call builds a new list of fresh mapper instances, starting with the framework's
        // base-adapters mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
        result.add(new DataBinderMapperImpl());
        result.add(new app.binding.base.BaseDataBinderMapper());
        result.add(new BindingMapper());
        result.add(new app.binding.legacy.LegacyDataBinderMapper());
        result.add(new CoreBinderMapper());
        result.add(new app.binding.base.BaseDataBinderMapper());
        result.add(new app.binding.mapper5.AppDataBinderMapper());
        result.add(new LegacyDataBinderMapper());
        return result;
    }
}
