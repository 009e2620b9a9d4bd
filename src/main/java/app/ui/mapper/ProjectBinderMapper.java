package app.ui.mapper;

import app.binding.mapper4.CoreBinderMapper;
import app.databinding.mapper2.AppDataBinderMapper;
import app.binding2.BindingMapper;
import app.text.decode.core.impl.StringDecoder;
import app.text.format.core.StringBuilderDecoder;
import app.ui.mapper.databinding.PrimaryBinding;
import app.ui.mapper.databinding.SecondaryBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dlsj.hojjdt.R;
import com.shared.util.codec.TextDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the layouts of this module to their generated bindings.
 */
public class ProjectBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_VA5 = 1;

    private static final int LAYOUT_E9T = 2;

    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.va5, LAYOUT_VA5);
        layoutIds.put(R.layout.e9t, LAYOUT_E9T);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        final int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(
                        TextDecoder.decode(new byte[]{}, 224));
            }
            switch (localizedLayoutId) {
                case LAYOUT_VA5: {
                    if (StringDecoder.decode(new byte[]{}, 126).equals(tag)) {
                        return new PrimaryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringBuilderDecoder.appendDecoded(new byte[]{}, 136, new StringBuilder(), tag));
                }
                case LAYOUT_E9T: {
                    if (TextDecoder.decode(new byte[]{}, 182).equals(tag)) {
                        return new SecondaryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringBuilderDecoder.joinDecoded(new byte[]{}, 59, new StringBuilder(), tag));
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        final int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(
                        StringDecoder.decode(new byte[]{}, 202));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIdMap.layoutIdsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdNames.names.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        final List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.binding.base.BaseDataBinderMapper());
        result.add(new BindingMapper());
        result.add(new AppDataBinderMapper());
        result.add(new app.binding.base.BaseDataBinderMapper());
        result.add(new CoreBinderMapper());
        result.add(new app.binding.base.BaseDataBinderMapper());
        result.add(new app.ui.binding.mapper.BindingMapper());
        return result;
    }

    public static class BrIdNames {

        public static final SparseArray<String> names = new SparseArray<String>(1);

        static {
            names.put(0, TextDecoder.decode(new byte[]{}, 138));
        }
    }

    public static class LayoutIdMap {

        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(2);

        static {
            layoutIdsByName.put(TextDecoder.decode(new byte[]{}, 209), R.layout.va5);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 39), R.layout.e9t);
        }
    }
}
