package app.binding.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.guard.text.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaseDataBinderMapper extends DataBinderMapper {
    private static final SparseIntArray layoutCodes = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new DataBinderMapperImpl());
        return arrayList;
    }
    
    @Override
    public String convertBrIdToString(int localId) {
        return LibraryBrIds.brNames.get(localId);
    }
    
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        final int code = layoutCodes.get(layoutId);
        if (code <= 0) {
            return null;
        }
        if (view.getTag() != null) {
            return null;
        }

        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 40));
    }
    
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LibraryLayoutIds.layoutIdsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
    
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        final int code = layoutCodes.get(layoutId);
        if (code <= 0) {
            return null;
        }
        if (views[0].getTag() != null) {
            return null;
        } else {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 254));
        }
    }
    public static class LibraryBrIds {
        public static final SparseArray<String> brNames = new SparseArray<>(1);

        static {
            brNames.put(0, app.text.decode.codec.impl.StringDecoder.decode(new byte[]{}, 205));
        }

        private LibraryBrIds() {}
    }

    public static class LibraryLayoutIds {
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(0);

        private LibraryLayoutIds() {}
    }
}
