package app.monitor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.text.TextDecoder;

import com.runtime.strings.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindingMapper extends DataBinderMapper {
    private static final SparseIntArray bindableFlags = new SparseIntArray(0);

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);

        private LayoutIds() {
        }
    }

    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    public static class BrIds {
        public static final SparseArray<String> names = new SparseArray<>(1);

        private BrIds() {
        }

        static {
            names.put(0, TextDecoder.decode(new byte[]{}, 228));
        }
    }

    public String convertBrIdToString(int id) {
        return BrIds.names.get(id);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent b, View view, int layoutId) {
        if (bindableFlags.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 11));
        }
        return null;
    }

    public int getLayoutId(String tag) {
        Integer tmpVal;
        if (tag == null || (tmpVal = LayoutIds.layoutIds.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    public ViewDataBinding getDataBinder(DataBindingComponent b, View[] views, int layoutId) {
        if (views != null && views.length != 0 && bindableFlags.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 8));
        }
        return null;
    }
}
