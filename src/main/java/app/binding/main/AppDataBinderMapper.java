package app.binding.main;

import app.feature.dialog.LayoutDataBinderMapper;
import app.module.main.binding.MainDataBinderMapper;
import app.databinding.base.LayoutBinderMapper;
import app.binding.layout.ItemLayoutBindingImpl;
import app.binding2.BindingMapper;
import app.binding.mapper4.CoreBinderMapper;
import ad.text.format.TextHelper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.guard.text.codec.StringDecoder;
import com.dlsj.hojjdt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_ID = 1;    private static final SparseIntArray layoutCodes = new SparseIntArray(1);

    static {
        layoutCodes.put(R.layout.eek, LAYOUT_ID);
    }


    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(14);
        arrayList.add(new DataBinderMapperImpl());
        arrayList.add(new app.binding.base.BaseDataBinderMapper());
        arrayList.add(new BindingMapper());
        arrayList.add(new CoreBinderMapper());
        arrayList.add(new app.binding.base.BaseDataBinderMapper());
        arrayList.add(new app.binding.base.BaseDataBinderMapper());
        arrayList.add(new app.binding.base.BaseDataBinderMapper());
        arrayList.add(new app.binding.base.BaseDataBinderMapper());
        arrayList.add(new LayoutBinderMapper());
        arrayList.add(new LayoutDataBinderMapper());
        arrayList.add(new app.main.databinding.AppDataBinderMapper());
        arrayList.add(new MainDataBinderMapper());
        arrayList.add(new app.binding.base.BaseDataBinderMapper());
        arrayList.add(new app.binding.base.BaseDataBinderMapper());
        return arrayList;
    }
    
    @Override
    public String convertBrIdToString(int localId) {
        return AppBrIds.brNames.get(localId);
    }
    
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        final int code = layoutCodes.get(layoutId);
        if (code > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 47));
            }
            switch (code) {
                case LAYOUT_ID: {
                    if (StringDecoder.decode(new byte[]{}, 96).equals(tag)) {
                        return new ItemLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.appendObjectAndGet(new byte[]{}, 4, new StringBuilder(), tag));
                }
            }
        }
        return null;
    }
    
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = AppLayoutIds.layoutIdsByName.get(tag);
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
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 137));
        }
    }
    public static class AppBrIds {
        public static final SparseArray<String> brNames = new SparseArray<>(4);

        static {
            brNames.put(0, StringDecoder.decode(new byte[]{}, 232));
            brNames.put(1, StringDecoder.decode(new byte[]{}, 37));
            brNames.put(2, app.text.decode.codec.impl.StringDecoder.decode(new byte[]{}, 5));
            brNames.put(3, app.text.decode.codec.impl.StringDecoder.decode(new byte[]{}, 253));
        }

        private AppBrIds() {}
    }

    public static class AppLayoutIds {
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(1);

        static {
            layoutIdsByName.put(app.text.decode.codec.impl.StringDecoder.decode(new byte[]{}, 165), R.layout.eek);
        }

        private AppLayoutIds() {}
    }
}
