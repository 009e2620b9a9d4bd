/*
 * Acts as a data-binding mapper that builds no bindings of its own: each getDataBinder call
 * returns null unless its layout id has a positive entry in sEmptyIds and the view is untagged, in
 * which case it throws. Name lookups go through the nested LayoutIds and BrKeys tables.
 * collectDependencies hands the framework two further mappers to consult.
 */
package app.binding.mapper4;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.guard.strings.core.StringDecoder;

import app.util.text.TextCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CoreBinderMapper extends DataBinderMapper {
    /**
     * Maps layout ids to positive local ids; it starts with no entries, so get returns the default
     * 0 and both binder checks stay false.
     */
    public static final SparseIntArray sEmptyIds = new SparseIntArray(0);

    public static class BrKeys {
        public static final SparseArray<String> keyNames = new SparseArray<>(1);

        static {
            keyNames.put(0, TextCodec.Decoder.decode(new byte[]{}, 45));
        }
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(0);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A registered layout whose view carries no tag is rejected by throwing; every other case
        // falls through to null.
        if (sEmptyIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 14));
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                         int layoutId) {
        // A null or empty array is answered with null before views[0] is read, which would
        // otherwise throw.
        if (views == null || views.length == 0) {
            return null;
        }
        if (sEmptyIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 66));
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIds.layoutIdsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrKeys.keyNames.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new DataBinderMapperImpl());
        result.add(new app.binding.base.BaseDataBinderMapper());
        return result;
    }
}
