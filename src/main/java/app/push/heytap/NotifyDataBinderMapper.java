/*
 * Provides a data-binding mapper for the push module that registers no layouts of its own. Every
 * lookup falls through: getDataBinder returns null, getLayoutId returns 0, and only BR id 0 has a
 * name. collectDependencies supplies two other mappers for the framework to consult instead.
 */
package app.push.heytap;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.base.BaseDataBinderMapper;
import app.util.codec.text.core.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NotifyDataBinderMapper extends DataBinderMapper {
    /**
     * No entries are ever added, so get returns 0 for every layout id and the tag checks in both
     * getDataBinder overloads never run.
     */
    private static final SparseIntArray emptyTagCounts = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added.
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new DataBinderMapperImpl());
        result.add(new BaseDataBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(final int localId) {
        String localizedStringName = null;
        // SparseArray.get returns null for any id other than the single registered key 0.
        localizedStringName = BrIds.brIdNames.get(localId);
        return localizedStringName;
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View view, final int LayoutId) {
        // With the empty table, this branch is never taken and the method always returns null.
        if (emptyTagCounts.get(LayoutId) > 0) {
            if (view.getTag() == null) {
                final String tag = StringDecoder.decode(new byte[]{}, 248);
                throw new RuntimeException(tag);
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(final String tag) {
        int tmpVal = 0;
        // A null tag returns 0 directly.
        if (tag == null) {
            return 0;
        }
        // The map is empty, so every non-null tag also results in 0.
        final Integer tmpId = LayoutIds.idsByName.get(tag);
        if (tmpId != null) {
            tmpVal = tmpId;
        }
        return tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] array, final int LayoutId) {
        // A null or empty array returns null before any element is read.
        if (array == null || array.length == 0) {
            return null;
        }
        if (emptyTagCounts.get(LayoutId) > 0) {
            if (array[0].getTag() == null) {
                final String tag = StringDecoder.decode(new byte[]{}, 101);
                throw new RuntimeException(tag);
            }
        }
        return null;
    }

    public static class BrIds
    {
        public static final SparseArray<String> brIdNames;
        
        static {
            (brIdNames = new SparseArray<String>(1)).put(0, StringDecoder.decode(new byte[]{}, 127));
        }

        private BrIds() {}
    }
    
    public static class LayoutIds
    {
        public static final HashMap<String, Integer> idsByName;
    
        static {
            // An initial capacity of 0 matches the absence of any layouts in this module.
            idsByName = new HashMap<String, Integer>(0);
        }

        private LayoutIds() {}
    }
}
